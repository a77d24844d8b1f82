/*
 * Converts dp and sp values to whole pixels using a Context's current display metrics, and finds
 * the running Application through reflection when no Context is available.
 */
package com.pelraren.autosize.utils;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;

public final class AutoSizeUtils {

    private AutoSizeUtils() {
    }

    public static int dp2px(Context context, float value) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 and becomes 28. Once the metrics are adapted, the result follows
        // the adapted density.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Uses scaledDensity, so the user's font scale is included.
     */
    public static int sp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /** The running Application, found through ActivityThread when no Context is at hand. */
    public static Application getApplicationByReflect() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(thread);
            // A null result and any reflection failure both end in a NullPointerException, so
            // callers see one exception type.
            if (app == null) {
                throw new NullPointerException("you should init first");
            }
            return (Application) app;
        } catch (ReflectiveOperationException e) {
            throw new NullPointerException("you should init first");
        }
    }
}
