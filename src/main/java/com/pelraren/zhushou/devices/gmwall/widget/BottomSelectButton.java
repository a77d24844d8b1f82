/*
 * Bottom button with two looks that callers switch between. setSelectText shows the select label
 * in black on a white background. setSelectedText shows the selected label in the
 * gm_wall_set_default color on a black background.
 */
package com.pelraren.zhushou.devices.gmwall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.pelraren.frame.base.utils.ResourceUtil;
import com.pelraren.zhushou.res.R;

public class BottomSelectButton extends AppCompatButton {
    public BottomSelectButton(Context context) {
        this(context, null);
    }

    public BottomSelectButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSelectButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs from every constructor, since each one delegates to the three-argument constructor. The
     * size is set as a pixel value read through ResourceUtil, hence COMPLEX_UNIT_PX.
     */
    private void init() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.INSTANCE.getIntDimen(R.dimen.sp_16));
        setGravity(Gravity.CENTER);
    }

    public void setSelectText() {
        setText(ResourceUtil.INSTANCE.getString(R.string.gm_wall_button_select));
        setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        setBackgroundResource(R.drawable.gm_wall_bottom_shape_white_64);
    }

    public void setSelectedText() {
        setText(ResourceUtil.INSTANCE.getString(R.string.gm_wall_textview_selected));
        setTextColor(ContextCompat.getColor(getContext(), R.color.gm_wall_set_default));
        setBackgroundResource(R.drawable.gm_wall_bottom_shape_black_64);
    }
}
