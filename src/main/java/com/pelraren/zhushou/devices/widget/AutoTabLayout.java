/*
 * Tab strip that scales its children with the auto layout helper on every measure and lets the
 * caller decide whether it intercepts touches; isSlide starts false.
 */
package com.pelraren.zhushou.devices.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class AutoTabLayout extends SlidingTabLayout {

    private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);

    private boolean isSlide = false;//默认不可滑动

    public AutoTabLayout(Context context) {
        super(context);
    }

    public AutoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the auto frame params so that the sizing attributes the helper adjusts are kept from
     * XML.
     */
    @Override
    public AutoFrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoFrameLayout.LayoutParams(getContext(), attrs);
    }

    /**
     * The helper runs before the superclass measures, so measurement uses the adjusted params; it
     * is skipped in the layout editor preview.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isInEditMode()) {
            mHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setSlide(boolean slide) {
        isSlide = slide;
    }

    /**
     * The superclass intercept logic is never used: with false, gestures go to the children first;
     * with true, this layout claims every gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isSlide ? true : false;
    }
}
