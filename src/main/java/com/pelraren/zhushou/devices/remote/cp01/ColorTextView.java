/*
 * A text view that switches between two text colours from XML attributes and fades its alpha for a
 * checked or grey look.
 */
package com.pelraren.zhushou.devices.remote.cp01;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelraren.frame.base.anim.CommonAnimate;
import com.pelraren.zhushou.devices.R;

public class ColorTextView extends androidx.appcompat.widget.AppCompatTextView {
    private int normalColor, pressedColor;

    public ColorTextView(Context context) {
        this(context, null);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ColorTextView);
        // A missing attribute gives 0, a fully transparent colour.
        normalColor = a.getColor(R.styleable.ColorTextView_normal_color, 0);
        pressedColor = a.getColor(R.styleable.ColorTextView_pressed_color, 0);
        a.recycle();
        setTextColor(normalColor);
    }

    public void setCheckStatus(boolean isChecked) {
        // Animates alpha back to 1 through CommonAnimate, undoing setGrey, while the colour
        // changes at once.
        CommonAnimate.INSTANCE.startAnimateAlphaV2(1, this, 300, 0);
        setTextColor(isChecked ? pressedColor : normalColor);
    }

    public void setGrey() {
        // Only fades to 0.3 alpha; the text colour stays as it was.
        CommonAnimate.INSTANCE.startAnimateAlphaV2(0.3f, this, 300, 0);
    }


    public void setCheckStatusNoAnimate(boolean isChecked) {
        // Same end state as setCheckStatus, but alpha is set at once.
        setAlpha(1);
        setTextColor(isChecked ? pressedColor : normalColor);
    }
}
