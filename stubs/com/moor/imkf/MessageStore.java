// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf;

import com.moor.imkf.model.entity.FromToMessage;
import java.util.ArrayList;
import java.util.List;

/** The in-memory message store behind MessageDao and IMChatManager.getMessages. */
public final class MessageStore {
    public static final List<FromToMessage> MESSAGES = new ArrayList<>();

    private MessageStore() {
    }
}
