/*
 * Reads IndicatorView XML attributes and copies them into a caller-supplied IndicatorOptions
 * object. When no attribute set is given, the options are left as they are.
 */
package com.pelraren.indicator.option;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.pelraren.banner.R;
import com.pelraren.indicator.utils.IndicatorUtils;

public class AttrsController {

    public static void initAttrs(Context context, AttributeSet attrs, IndicatorOptions options) {
        // A view created in code has no attribute set, so the options keep whatever values they
        // already had.
        if (attrs != null) {
            TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
            int slideMode = mTypedArray.getInt(R.styleable.IndicatorView_vpi_slide_mode, 0);
            int style = mTypedArray.getInt(R.styleable.IndicatorView_vpi_style, 0);
            int sliderColor = mTypedArray.getColor(R.styleable.IndicatorView_vpi_slider_checked_color, Color.parseColor("#FFFFFF"));
            // The unchecked default is white with partial alpha, so normal sliders look dimmer
            // than the opaque white checked one.
            int nSliderColor = mTypedArray.getColor(R.styleable.IndicatorView_vpi_slider_normal_color, Color.parseColor("#8CFFFFFF"));
            int orientation = mTypedArray.getInt(R.styleable.IndicatorView_vpi_orientation, 0);
            // The radius is read in pixels; the 8dp default goes through dp2px so it matches a
            // dimension declared in XML.
            float sliderRadius = mTypedArray.getDimension(R.styleable.IndicatorView_vpi_slider_radius, IndicatorUtils.dp2px(8.0F));
            options.setCheckedColor(sliderColor);
            options.setNormalSliderColor(nSliderColor);
            options.setOrientation(orientation);
            options.setIndicatorStyle(style);
            options.setSlideMode(slideMode);
            // The radius becomes a diameter for both the normal and checked widths; for example,
            // the 8dp default gives 16dp for each.
            options.setSliderWidth(sliderRadius * 2, sliderRadius * 2);
            // Recycling returns the pooled TypedArray, so it must come after every read above.
            mTypedArray.recycle();
        }
    }
}
