// Stand-in for AutoLayout (com.zhy:autolayout, screen-size scaling of layouts; not served by Maven
// Central): a plain RelativeLayout, sizes are not rescaled.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {
    public AutoRelativeLayout(Context context) { super(context); }

    public AutoRelativeLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
