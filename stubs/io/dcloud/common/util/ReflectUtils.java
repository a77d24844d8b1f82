/* Stand-in for the uni-app SDK's io.dcloud.common.util.ReflectUtils: the application context, found
 * the way the runtime does (ActivityThread.currentApplication). */
package io.dcloud.common.util;

import android.content.Context;

public class ReflectUtils {
    public static Context getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }
}
