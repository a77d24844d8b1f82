/*
 * Queries and controls app processes through ActivityManager: finding the current process by
 * matching Process.myPid against running processes, reading the package and class of the top
 * task's activity, checking whether a named process runs, and force-stopping a package by
 * reflection. Most lookups catch failures and return false, an empty string or null;
 * isMainProcess, getCurrentProcessName and checkProcess have no catch.
 * stopPkgNameWithoutTopProcess combines getTopProcessPkgName with stopRunningApp so the foreground
 * package is spared, and forceStopPkg hands stopRunningApp to launchGlobalIO instead of calling it
 * directly.
 */
package com.pelraren.utils.pkg

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import com.pelraren.utils.common.GMLog
import com.pelraren.utils.ext.launchGlobalIO

object ProcessUtils {

    private const val TAG = "ProcessUtils"

    /**
     * True only when the process with this pid is named exactly like the package; a secondary
     * process named like pkg:remote returns false.
     */
    fun isMainProcess(app: Application): Boolean {
        val pid = Process.myPid()
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (process in manager.runningAppProcesses) {
            if (process.pid == pid) {
                GMLog.d(
                    TAG,
                    "onCreate:packageName = " + app.packageName + " , currentProcessName = " + process.processName
                )
                if (process.processName == app.packageName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the name of the running process with this pid, or an empty string when none is
     * listed.
     */
    fun getCurrentProcessName(app: Application): String {
        val pid = Process.myPid()
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (process in manager.runningAppProcesses) {
            if (process.pid == pid) {
                if (process.processName != null) {
                    return process.processName
                }
            }
        }
        return ""
    }

    fun stopRunningApp(context: Context, pkgName: String?) {
        try {
            // forceStopPackage is reached by reflection; any failure, such as a missing method or
            // a refused permission, is printed and swallowed.
            val method = Class.forName("android.app.ActivityManager")
                .getMethod("forceStopPackage", String::class.java)
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            method.invoke(manager, pkgName)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun stopPkgNameWithoutTopProcess(context: Context, pkgName: String?) {
        try {
            GMLog.d(TAG, "stopPkgNameWithoutTopProcess: $pkgName")
            // A name equal to the top task's package is left running; when the top lookup fails it
            // returns an empty string, so the package is stopped.
            if (getTopProcessPkgName(context) != pkgName) {
                GMLog.d(TAG, "stopPkgNameWithoutTopProcess kill: $pkgName")
                stopRunningApp(context, pkgName)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun getTopProcessPkgName(context: Context): String {
        try {
            val manager = context.applicationContext
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // At most the topmost task comes back; an empty list makes apps[0] throw, which is
            // caught and gives an empty string.
            val apps = manager.getRunningTasks(1)
            return apps[0]?.topActivity?.packageName ?: ""
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ""
    }

    fun getTopActivityName(context: Context): String? {
        try {
            val manager = context.applicationContext
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val apps = manager.getRunningTasks(1)
            // Same lookup as getTopProcessPkgName, but failures are dropped silently and give
            // null.
            return apps[0]?.topActivity?.className
        } catch (e: Throwable) {
        }
        return null
    }

    fun checkProcess(context: Context, pkgName: String): Boolean {
        GMLog.d(TAG, "checkProcess: $pkgName,needCheckProcess:")
        val manager = context.applicationContext
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Compares process names, not packages, so only a process named exactly pkgName counts as
        // alive.
        return manager.runningAppProcesses.any { pkgName == it.processName }.also {
            GMLog.d(TAG, "checkProcess: $pkgName,alive：$it")
        }
    }

    /**
     * 根据包名强杀
     */
    fun forceStopPkg(context: Context, pkgName: String?) {
        launchGlobalIO {
            stopRunningApp(context, pkgName)
        }
    }

    /**
     * Returns the process name for pid, which equals the package name only for an app's default
     * process; an unknown pid or a failure gives an empty string.
     */
    fun getAppPkg(context: Context, pid: Int): String {
        try {
            val manager = context.getSystemService(
                Context.ACTIVITY_SERVICE
            ) as ActivityManager
            for (process in manager.runningAppProcesses) {
                if (process.pid == pid) {
                    return process.processName
                }
            }
        } catch (_: Throwable) {
        }
        return ""
    }

}
