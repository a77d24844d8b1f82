/*
 * Single callback that reports the socket was disconnected.
 */
package com.pelraren.Mirrorscreen.sender;

public  interface OnTcpWriteListener {

    void socketDisconnect();
}
