// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf.db.dao;

import com.moor.imkf.MessageStore;
import com.moor.imkf.model.entity.FromToMessage;

public class MessageDao {
    private static final MessageDao INSTANCE = new MessageDao();

    public static MessageDao getInstance() { return INSTANCE; }

    public void insertSendMsgsToDao(FromToMessage message) { MessageStore.MESSAGES.add(0, message); }

    public FromToMessage getMessageById(String id) {
        for (FromToMessage m : MessageStore.MESSAGES) if (m._id != null && m._id.equals(id)) return m;
        return null;
    }

    /** The store holds the message objects themselves, so a changed one is already in place. */
    public void updateMsgToDao(FromToMessage message) {
        if (!MessageStore.MESSAGES.contains(message)) MessageStore.MESSAGES.add(0, message);
    }

    public void updateMsgWithDrawStatus(String id) {
        for (FromToMessage m : MessageStore.MESSAGES) {
            if (m._id != null && m._id.equals(id)) m.withDrawStatus = true;
        }
    }
}
