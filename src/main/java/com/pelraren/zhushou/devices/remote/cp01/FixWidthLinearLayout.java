/*
 * Once the layout has a nonzero width, makes every child after the first as wide as the first and
 * spaces them with equal left margins. The work is done in a global layout listener that removes
 * itself after its first pass with a width. Children must carry MarginLayoutParams, since their
 * params are cast to that type. The first child's start margin and the last child's end margin are
 * subtracted from the width before averaging.
 */
package com.pelraren.zhushou.devices.remote.cp01;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FixWidthLinearLayout extends LinearLayout {


    public FixWidthLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public FixWidthLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixWidthLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int totalWidth = getWidth();
                // Before measuring, the width is 0; returning early keeps the listener registered,
                // so it runs again on the next layout.
                if (totalWidth == 0)
                    return;
                //子view个数
                int childCount = getChildCount();
                //第一个view
                View firstView = getChildAt(0);
                ViewGroup.MarginLayoutParams leftLayoutParams = (ViewGroup.MarginLayoutParams) firstView.getLayoutParams();
                ViewGroup.MarginLayoutParams rightLayoutParams = (ViewGroup.MarginLayoutParams) getChildAt(childCount - 1).getLayoutParams();
                //平均宽度
                int averageWidth = (totalWidth - leftLayoutParams.getMarginStart() - rightLayoutParams.getMarginEnd()) / childCount;
                firstView.getWidth();
                int contentWidth = firstView.getWidth();
                // Example: width 300, no margins, 3 children 60 wide gives average 100 and gap
                // (100-60)*3/2 = 60. A single child needs no gap.
                int tabSpace = childCount > 1 ? (averageWidth - contentWidth) * childCount / (childCount - 1) : 0;
                //其余子view与第一个等宽，并设置间距
                for (int i = 1; i < childCount; i++) {
                    View childView = getChildAt(i);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
                    // The first child keeps its laid-out width and every other child copies it, so
                    // the first child sets the size for the row.
                    layoutParams.width = firstView.getWidth();
                    layoutParams.leftMargin = tabSpace;
                    childView.setLayoutParams(layoutParams);
                }
                // Removing the listener here means later size changes recompute neither widths nor
                // gaps.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
