// Stand-in for TUIKit's message item (see MessageInfoUtil): its kind, shown content and side.
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_AUDIO = 48;
    public static final int MSG_TYPE_VIDEO = 64;
    public static final int MSG_TYPE_FILE = 80;

    private int msgType;
    private Object extra;
    private boolean self;
    private String fromUser;

    public int getMsgType() { return msgType; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
    public Object getExtra() { return extra; }
    public void setExtra(Object extra) { this.extra = extra; }
    public boolean isSelf() { return self; }
    public void setSelf(boolean self) { this.self = self; }
    public String getFromUser() { return fromUser; }
    public void setFromUser(String fromUser) { this.fromUser = fromUser; }
}
