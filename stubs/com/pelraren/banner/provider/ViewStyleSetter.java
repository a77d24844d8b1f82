/*
 * Stand-in for ViewStyleSetter of the maker's banner view pager library (com.pelraren.banner,
 * which no registry serves): clips a view to a rounded outline.
 */
package com.pelraren.banner.provider;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ViewStyleSetter {
    public static void applyRoundCorner(View target, int cornerRadius) {
        if (target == null) return;
        target.setClipToOutline(true);
        target.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
    }
}
