// Stand-in for AutoLayout (com.zhy:autolayout, screen-size scaling of layouts; not served by Maven
// Central): a plain LinearLayout, sizes are not rescaled.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {
    public AutoLinearLayout(Context context) { super(context); }

    public AutoLinearLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
