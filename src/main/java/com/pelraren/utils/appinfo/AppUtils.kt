/*
 * Wraps PackageManager, ActivityManager and /proc lookups about installed packages and running
 * processes. Every method catches its failures and returns a default (false, null, 0 or an empty
 * or partial list) instead of throwing. getSystemApps builds on getInstalledLauncherApps and
 * isSystemApp, so it only sees packages that have a launcher activity.
 */
package com.pelraren.utils.appinfo

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.text.TextUtils
import java.io.BufferedReader
import java.io.FileReader

object AppUtils {

    /**
     * 获取所有的启动应用
     */
    fun getInstalledLauncherApps(context: Context): List<String> {
        // One entry is added per launcher activity without deduplication, so a package with two
        // launcher activities appears twice.
        val packages: MutableList<String> = ArrayList()
        try {
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            val resolveInfos =
                context.applicationContext.packageManager.queryIntentActivities(intent, 0)
            for (aInfos in resolveInfos) {
                packages.add(aInfos.activityInfo.packageName)
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return packages
    }

    /**
     * 是否是系统App
     */
    fun isSystemApp(context: Context, pkgName: String?): Boolean {
        var isSystem = false
        try {
            val pm = context.applicationContext.packageManager
            // A null pkgName throws at !!, and an unknown package throws too; both are caught and
            // return false.
            val packageInfo = pm.getPackageInfo(pkgName!!, 0)
            val tmpInfo = packageInfo.applicationInfo
            // An updated system app counts as system as well, because either flag is enough.
            isSystem = (tmpInfo.flags
                    and ApplicationInfo.FLAG_SYSTEM) != 0 || (tmpInfo.flags
                    and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return isSystem
    }

    /**
     * 获取所有的系统应用
     */
    fun getSystemApps(context: Context): List<String> {
        // Duplicates from the launcher list are kept, and isSystemApp is called again for each
        // occurrence.
        val pkgs = getInstalledLauncherApps(context)
        val packages: MutableList<String> = ArrayList()
        for (pkg in pkgs) {
            if (isSystemApp(context, pkg)) {
                packages.add(pkg)
            }
        }
        return packages
    }


    /**
     * 判断系统应用是否升级过
     */
    fun isUpdatedSysApp(mContext: Context, pkgName: String?): Boolean {
        if (pkgName == null) {
            return false
        }
        var isSystem = false
        try {
            val pm = mContext.applicationContext.packageManager
            val tmpInfo = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA)
            // Checks only the updated flag, so a preinstalled app that was never updated returns
            // false.
            isSystem = (tmpInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return isSystem
    }

    /**
     * 获取App Icon
     */
    fun getAppIconByPkgName(context: Context, pkgName: String?): Drawable? {
        var drawable: Drawable? = null
        if (pkgName == null) {
            return drawable
        }
        try {
            val pm = context.applicationContext.packageManager
            val info = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA)
            // This return value is discarded; the icon that is returned comes from loadIcon on the
            // next line.
            pm.getApplicationIcon(info)
            drawable = info.loadIcon(pm)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return drawable
    }

    /**
     * 获取App Label
     */
    fun getAppNameByPkgName(context: Context, packageName: String?): String? {
        var appName: String? = null
        try {
            val pm = context.applicationContext.packageManager
            // A null packageName throws at !! and is caught, so the method returns null, the same
            // result as for an unknown package.
            appName =
                pm.getApplicationInfo(packageName!!, PackageManager.GET_META_DATA).loadLabel(pm)
                    .toString()
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return appName
    }

    /**
     * 判断app是否安装
     */
    fun isInstalled(context: Context?, pkgName: String?): Boolean {
        if (context == null) {
            return false
        }

        // A null or empty name returns false without querying, and NameNotFoundException is caught
        // and also gives false.
        if (pkgName?.isNotEmpty() == true) {
            try {
                return null != context.packageManager.getPackageInfo(
                    pkgName,
                    0
                )
            } catch (th: Exception) {
            }
        }
        return false
    }

    /**
     * 获取App版本
     */
    fun getAppVersion(context: Context, pkgName: String): String? {
        var appVersion: String? = null
        try {
            val pm = context.applicationContext.packageManager
            // versionName may itself be null, so null covers both a missing package and a package
            // with no version name.
            appVersion = pm.getPackageInfo(pkgName, 0).versionName
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return appVersion
    }

    /**
     * 获取App版本号
     */
    fun getAppVersionCode(context: Context, pkgName: String?): Int {
        if (pkgName == null) {
            return 0
        }
        var appVersionCode = 0
        try {
            val pm = context.applicationContext.packageManager
            // Stays 0 when the package is not found.
            appVersionCode = pm.getPackageInfo(pkgName, 0).versionCode
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return appVersionCode
    }

    /**
     * 获取最上面运行的Activity name
     */
    fun getRunningActivityName(mContext: Context): String? {
        var runningActivity: String? = null
        try {
            val activityManager = mContext.applicationContext
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // An empty task list throws at [0], and a null topActivity throws at !!; both are
            // caught and return null.
            runningActivity =
                activityManager.getRunningTasks(1)[0].topActivity!!.className
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return runningActivity
    }

    /**
     * 获取进程名
     */
    fun getProcessName(pid: Int): String? {
        try {
            // cmdline separates arguments with NUL bytes, and readLine stops only at a newline, so
            // interior NULs remain in the result. The trim below strips leading and trailing
            // characters up to ' ', which removes a trailing NUL.
            BufferedReader(FileReader("/proc/$pid/cmdline")).use { reader ->
                var processName = reader.readLine()
                if (!TextUtils.isEmpty(processName)) {
                    processName = processName.trim { it <= ' ' }
                }
                // Returning inside use still closes the reader. An empty file makes readLine
                // return null, and that null is returned as is.
                return processName
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return null
    }

    /**
     * 获取Manifest中的meta-data
     */
    fun getAppMetaData(context: Context, key: String?): String? {
        if (key?.isNotEmpty() == true) {
            try {
                val pm = context.applicationContext.packageManager
                if (null != pm) {
                    // Reads meta-data from the calling app's own package, context.packageName, not
                    // from any other package.
                    val ai = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                    if (null != ai && null != ai.metaData) {
                        // Bundle.getString returns null when the value is not a string, so a
                        // numeric meta-data entry yields null.
                        return ai.metaData.getString(key)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                return null
            }
        }
        return null
    }

    @JvmStatic
    fun getPackageInfo(context: Context, pkgName: String?): PackageInfo?{
        if (pkgName?.isNotEmpty() == true) {
            try {
                // Returns null instead of letting NameNotFoundException escape, and a null or
                // empty name skips the query entirely.
                return context.packageManager.getPackageInfo(pkgName, 0);
            } catch (th: Exception) {
            }
        }
        return null
    }

}
