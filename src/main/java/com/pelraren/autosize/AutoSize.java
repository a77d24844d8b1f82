/*
 * Rescales the density values of an activity's and the application's display metrics so that the
 * design width in dp from AutoSizeConfig spans the screen width in pixels captured at init.
 */
package com.pelraren.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        // Returns without change when init has not run, because the application is still null, or
        // when no positive design width was found.
        if (config.getDesignWidthInDp() <= 0 || config.getApplication() == null) {
            return;
        }
        convert(activity.getResources().getDisplayMetrics(), config);
        convert(config.getApplication().getResources().getDisplayMetrics(), config);
    }

    private static void convert(DisplayMetrics metrics, AutoSizeConfig config) {
        // For example, a 1080 px screen over a 360 dp design gives density 3.0, and densityDpi
        // becomes 480.
        float density = config.getScreenWidth() * 1.0f / config.getDesignWidthInDp();
        // Read before density is overwritten, so the old ratio, which is the user's font scale,
        // carries over: a ratio of 1.2 at density 3.0 gives 3.6.
        float scaledDensity = density * (metrics.scaledDensity / metrics.density);
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
        metrics.scaledDensity = scaledDensity;
    }
}
