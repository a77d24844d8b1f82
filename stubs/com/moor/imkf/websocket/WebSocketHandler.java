// Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves. There is
// no customer-service server here: the SDK's init reports failure, its requests fail, and its
// message store is kept in memory.
package com.moor.imkf.websocket;

/** The web-socket link to the server: never connected here. */
public class WebSocketHandler {
    private static final WebSocketHandler INSTANCE = new WebSocketHandler();

    public static WebSocketHandler getDefault() { return INSTANCE; }

    public boolean isConnect() { return false; }
}
