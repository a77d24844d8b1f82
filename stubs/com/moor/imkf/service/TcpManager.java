// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf.service;

import android.content.Context;

/** The TCP link to the server: never logged in here. */
public class TcpManager {
    public enum TcpStatus { NONET, LOGINED }

    private static final TcpManager INSTANCE = new TcpManager();
    private TcpStatus status = TcpStatus.NONET;

    public static TcpManager getInstance(Context context) { return INSTANCE; }

    public TcpStatus getTcpStatus() { return status; }

    public void setTcpStatus(TcpStatus status) { this.status = status; }
}
