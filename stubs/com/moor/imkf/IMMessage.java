// Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves. There is
// no customer-service server here: the SDK's init reports failure, its requests fail, and its
// message store is kept in memory.
package com.moor.imkf;

import com.moor.imkf.model.entity.FromToMessage;

public class IMMessage {
    /** A message holding the quick-menu list, stamped with the given time. */
    public static FromToMessage createQuickMenuList(String quickMenuList, long when) {
        FromToMessage message = new FromToMessage();
        message._id = java.util.UUID.randomUUID().toString();
        message.msgType = "QuickMenuList";
        message.message = quickMenuList;
        message.when = when;
        message.userType = "1";
        return message;
    }
}
