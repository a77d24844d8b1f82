/*
 * Sets one Resources object's display density so that a given size in dp spans the whole screen
 * width, or the whole height when isBaseOnWidth is false, as captured by AutoSizeConfig.
 */
package com.pelraren.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int screen = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        // Does nothing for null resources, a non-positive size, or a screen size still 0 because
        // init has not run.
        if (resources == null || sizeInDp <= 0 || screen <= 0) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = screen * 1.0f / sizeInDp;
        // Written before density is replaced, so the division uses the old density and the font
        // scale ratio is kept.
        metrics.scaledDensity = density * (metrics.scaledDensity / metrics.density);
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
    }
}
