// Stand-in for Tencent TUIKit's UnreadCountTextView: a text view that shows an unread count badge.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class UnreadCountTextView extends TextView {
    public UnreadCountTextView(Context context) { super(context); }
    public UnreadCountTextView(Context context, AttributeSet attrs) { super(context, attrs); }
    public UnreadCountTextView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
