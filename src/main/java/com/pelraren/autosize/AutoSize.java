package com.pelraren.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Density conversion on demand: sets the activity's and the application's display metrics to the
 * design width given in the manifest (design_width_in_dp), as AutoSizeConfig does on each
 * activity start. Without a design width nothing changes.
 */
public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getDesignWidthInDp() <= 0 || config.getApplication() == null) {
            return;
        }
        convert(activity.getResources().getDisplayMetrics(), config);
        convert(config.getApplication().getResources().getDisplayMetrics(), config);
    }

    private static void convert(DisplayMetrics metrics, AutoSizeConfig config) {
        float density = config.getScreenWidth() * 1.0f / config.getDesignWidthInDp();
        float scaledDensity = density * (metrics.scaledDensity / metrics.density);
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
        metrics.scaledDensity = scaledDensity;
    }
}
