// Stand-in for Tencent's IM SDK conversation (see TIMManager): its messages kept in memory.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages are numbered and time-stamped here as they are added. A send succeeds at once whenever
 * a user is signed in, and no server is involved, unlike the IM SDK, which sends each message to
 * its backend.
 */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private long unread;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() { return peer; }
    public TIMConversationType getType() { return type; }
    public long getUnreadMessageNum() { return unread; }

    public TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Marks read up to the given message (all when it is the last one). */
    public void setReadMessage(TIMMessage message, TIMCallBack callBack) {
        int at = message == null ? messages.size() - 1 : messages.indexOf(message);
        long left = 0;
        for (int i = at + 1; i < messages.size(); i++) if (!messages.get(i).self) left++;
        unread = left;
        callBack.onSuccess();
    }

    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            message.status = TIMMessageStatus.SendFail;
            callBack.onError(6014, "not logged in");
            return;
        }
        add(message);
        TIMManager.getInstance().sent(message);
        callBack.onSuccess(message);
    }

    void add(TIMMessage message) {
        message.seq = TIMManager.getInstance().nextSeq();
        message.timestamp = System.currentTimeMillis() / 1000;
        message.status = TIMMessageStatus.SendSucc;
        messages.add(message);
        if (!message.self) unread++;
    }

    long lastTime() {
        TIMMessage last = getLastMsg();
        return last == null ? 0 : last.seq;
    }
}
