package com.pelraren.zhushou.community.publish.widget;

import android.content.Context;

/**
 * Turns the editor's sizes in dp into pixels for the screen's density, rounded to the nearest.
 */
public class DensityUtil {
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
