// Stand-in for Huawei push's RemoteMessage (HMS push kit, not served by a registry here): a
// delivered data message.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String messageId;
    private final String data;

    public RemoteMessage(String messageId, String data) {
        this.messageId = messageId;
        this.data = data;
    }

    public String getMessageId() { return messageId; }
    public String getData() { return data; }

    @Override
    public String toString() {
        return "RemoteMessage{messageId=" + messageId + ", data=" + data + "}";
    }
}
