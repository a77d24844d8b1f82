/*
 * Reads this app's own version name and version code from the package manager. Each call does a
 * fresh lookup of its own package with no flags, and returns a default value when the lookup
 * throws.
 */
package com.pelraren.utils.pkg

import android.content.Context
import android.content.pm.PackageInfo

object VersionUtils {

    public fun getVersionName(context: Context): String {
        val packageManager = context.packageManager
        var packageInfo: PackageInfo;
        // This default is returned unchanged if getPackageInfo throws, because the exception is
        // only printed.
        var versionName = "";
        try {
            packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return versionName
    }

    public fun getVersionCode(context: Context): Int {
        val packageManager = context.packageManager
        var packageInfo: PackageInfo;
        // Zero is returned when the lookup fails, so callers cannot tell a failure from a real
        // code of zero.
        var versionCode = 0;
        try {
            packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return versionCode
    }
}
