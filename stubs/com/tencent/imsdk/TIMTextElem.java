// Stand-in for Tencent's IM SDK text element (see TIMManager).
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private String text = "";

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
