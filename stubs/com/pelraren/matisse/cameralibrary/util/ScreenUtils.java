// Stand-in for the Matisse camera library's ScreenUtils (the maker's com.pelraren.matisse.cameralibrary;
// not in the first commit): the screen's size in pixels.
package com.pelraren.matisse.cameralibrary.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
