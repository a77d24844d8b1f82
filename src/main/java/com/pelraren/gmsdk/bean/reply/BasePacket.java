/*
 * Holds a reply event code, read and written through its getter and setter.
 */
package com.pelraren.gmsdk.bean.reply;

public class BasePacket {
    int replyEvent;

    public int getReplyEvent() {
        return replyEvent;
    }

    public void setReplyEvent(int replyEvent) {
        this.replyEvent = replyEvent;
    }
}
