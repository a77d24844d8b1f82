// Stand-in for Tencent's IM SDK message (see TIMManager): its elements, sender, sequence and time.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    String sender = "";
    boolean self = true;
    long seq;
    long timestamp;
    TIMMessageStatus status = TIMMessageStatus.Sending;

    public int getElementCount() { return elements.size(); }
    public TIMElem getElement(int i) { return elements.get(i); }
    public String getSender() { return sender; }
    public boolean isSelf() { return self; }
    public long getSeq() { return seq; }
    public long timestamp() { return timestamp; }
    public TIMMessageStatus status() { return status; }
}
