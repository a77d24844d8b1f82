/*
 * Extends the X5 WebView from com.tencent.smtt.sdk so that each scroll is passed to one optional
 * listener, which setOnScrollChangedCallback sets.
 */
package com.pelraren.component.webview;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

public class MyWebView extends WebView {

    public interface OnScrollChangedCallback {
        void onWebViewScroll(int x, int y);
    }

    private OnScrollChangedCallback onScrollChangedCallback;

    public MyWebView(Context context) {
        super(context);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        this.onScrollChangedCallback = onScrollChangedCallback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // super runs first so the base scroll handling is kept; only the new x and y are
        // forwarded, and with no callback set the scroll is ignored.
        if (onScrollChangedCallback != null) onScrollChangedCallback.onWebViewScroll(l, t);
    }
}
