// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf.db.dao;

import com.moor.imkf.IMChatManager;

public class InfoDao {
    private static final InfoDao INSTANCE = new InfoDao();

    public static InfoDao getInstance() { return INSTANCE; }
    public String getUserId() { return IMChatManager.userId; }
    public String getConnectionId() { return ""; }
}
