/*
 * Divider decoration that keeps the base drawing but gives every position the same side flags,
 * with only the second of four entries false.
 */
package com.pelraren.zhushou.devices.widget;

import android.content.Context;

public class DividerItemDecorationNew extends YDividerItemDecoration {

    public DividerItemDecorationNew(Context context, float dividerWidth, int dividerColor) {
        super(context, dividerWidth, dividerColor);
    }

    @Override
    public boolean[] getItemSidesIsHaveOffsets(int position) {
        return new boolean[]{true, false, true, true};
    }
}
