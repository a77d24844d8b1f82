// Stand-in for AutoLayout (com.zhy:autolayout, screen-size scaling of layouts; not served by Maven
// Central): a plain FrameLayout, sizes are not rescaled.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AutoFrameLayout extends FrameLayout {
    public AutoFrameLayout(Context context) { super(context); }

    public AutoFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public AutoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) { super(c, attrs); }
    }
}
