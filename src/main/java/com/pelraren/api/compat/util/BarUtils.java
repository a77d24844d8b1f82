/*
 * Reads the system status bar height and switches the light-status-bar flag on an activity's decor
 * view.
 */
package com.pelraren.api.compat.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

/**
 * Status bar helpers.
 */
public final class BarUtils {

    private BarUtils() {
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the system has no such dimension, and the height is then
        // reported as 0.
        return resourceId == 0 ? 0 : resources.getDimensionPixelSize(resourceId);
    }

    /** Dark status bar icons when {@code isLightMode}, light ones otherwise. */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        View decorView = activity.getWindow().getDecorView();
        // Starts from the current flags and changes only the light-status-bar bit, so the other
        // system UI flags keep their state.
        int vis = decorView.getSystemUiVisibility();
        if (isLightMode) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
    }
}
