// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf.websocket;

/** The web-socket link to the server: never connected here. */
public class WebSocketHandler {
    private static final WebSocketHandler INSTANCE = new WebSocketHandler();

    public static WebSocketHandler getDefault() { return INSTANCE; }

    public boolean isConnect() { return false; }
}
