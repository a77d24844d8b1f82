/*
 * Square image view: measures once to learn the width the parent allows, then measures again with
 * both specs fixed exactly to that width, so the height follows the width.
 */
package com.pelraren.zhushou.devices.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 强制长宽相等的ImageView.
 */
public class ImageViewSameWidthHeigh extends AppCompatImageView {

    public ImageViewSameWidthHeigh(Context context) {
        super(context);
    }

    public ImageViewSameWidthHeigh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewSameWidthHeigh(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 先按默认尺寸测量，取得宽度
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        // For example, a width of at most 300 and a height of 500 give 300 by 300; an unspecified
        // width gives zero, because the default size passed is 0.
        int childWidthSize = getMeasuredWidth();
        //高度和宽度一样
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
