/*
 * Reads screen measurements: the status bar height from system resources, the app area, and the
 * full display in pixels. It derives the navigation bar height from the difference between the
 * long sides of the last two.
 */
package com.pelraren.autosize.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system defines no such dimension.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Width and height of the area apps draw in, without the navigation bar. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /** Width and height of the whole display, navigation bar included. */
    public static int[] getRawScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            // Falls back to the app area, which makes getHeightOfNavigationBar return 0.
            return getScreenSize(context);
        }
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        // getRealSize exists only from API 17; before that, getSize reports the app area, so the
        // navigation bar height comes out as 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        return new int[]{point.x, point.y};
    }

    public static int getHeightOfNavigationBar(Context context) {
        int[] raw = getRawScreenSize(context);
        int[] size = getScreenSize(context);
        // Long sides are compared so the result holds in either orientation: a 1080 x 2400 display
        // with a 1080 x 2274 app area gives 126. The result is clamped so it is never negative.
        int height = Math.max(raw[0], raw[1]) - Math.max(size[0], size[1]);
        return Math.max(height, 0);
    }
}
