// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf;

import com.moor.imkf.model.entity.FromToMessage;

public class IMMessage {
    private static FromToMessage create(String msgType, String message) {
        FromToMessage m = new FromToMessage();
        m._id = java.util.UUID.randomUUID().toString();
        m.msgType = msgType;
        m.message = message;
        m.when = System.currentTimeMillis();
        m.userType = "0";
        m.sendState = "sending";
        return m;
    }

    public static FromToMessage createTxtMessage(String text) { return create("text", text); }

    public static FromToMessage createAudioMessage(Float recordTime, String filePath) {
        FromToMessage m = create("voice", filePath);
        m.recordTime = recordTime;
        m.filePath = filePath;
        return m;
    }

    public static FromToMessage createImageMessage(String filePath) {
        FromToMessage m = create("image", filePath);
        m.filePath = filePath;
        return m;
    }

    public static FromToMessage createFileMessage(String filePath, String fileName, String fileSize, String type) {
        FromToMessage m = create("file", filePath);
        m.filePath = filePath;
        m.fileName = fileName;
        m.fileSize = fileSize;
        return m;
    }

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
