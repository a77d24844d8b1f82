// Stand-in for the TitleBar library's (com.hjq:titlebar 6.x, not served by Maven Central) click listener.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
