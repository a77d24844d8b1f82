// Stand-in for BGAQRCode's ScanBoxView (the scan frame over the camera preview; not served here):
// a view that shows the tip text under the frame.
package com.pelraren.layout.zhushou.widget.qrcode.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ScanBoxView extends TextView {
    public ScanBoxView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    private int cornerColor, scanLineColor;

    public void setQRCodeTipText(String tipText) { setText(tipText); }

    public String getTipText() { return getText().toString(); }

    public void setCornerColor(int color) { cornerColor = color; invalidate(); }

    public int getCornerColor() { return cornerColor; }

    public void setScanLineColor(int color) { scanLineColor = color; invalidate(); }
}
