/*
 * Reads facts about the running app from the application held by `Utils.getApp()`: its version
 * name, its version code and its display label. All methods are static, and the private
 * constructor throws to block instances.
 */
package com.pelraren.api.util;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.pelraren.utils.common.Utils;

public final class AppUtils {

    private AppUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 获取版本名称
     *
     * @return 当前应用的版本名称
     */
    public static String getAppVersionName() {
        Application app = Utils.getApp();
        // Delegates to another `AppUtils` in a different package, passing this app's own package
        // name.
        return com.pelraren.utils.appinfo.AppUtils.INSTANCE.getAppVersion(app, app.getPackageName());
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static long getAppVersionCode() {
        Application app = Utils.getApp();
        try {
            PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            // From Android P (API 28) the long version code is read. Older releases only expose
            // the int `versionCode`.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? pi.getLongVersionCode() : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always be found, so 0 stands for the failure case.
            return 0;
        }
    }

    /**
     * 获取应用程序名称
     *
     * @return 应用程序名称
     */
    public static String getAppName() {
        Application app = Utils.getApp();
        return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }
}
