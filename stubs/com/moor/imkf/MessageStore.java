// Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves. There is
// no customer-service server here: the SDK's init reports failure, its requests fail, and its
// message store is kept in memory.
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
