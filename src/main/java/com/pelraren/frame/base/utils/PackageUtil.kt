/*
 * Reads metadata from an APK file on disk, not from an installed package, through
 * getPackageArchiveInfo. Each method parses the archive again on every call. Instead of throwing,
 * each method returns an empty string, or null for the icon, when the file cannot be parsed or an
 * exception occurs.
 */
package com.pelraren.frame.base.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

object PackageUtil {

    fun getAppVersioncode(ctx: Context, archiveFilePath: String): String {
        try {
            val pm = ctx.packageManager
            val pi = pm.getPackageArchiveInfo(
                archiveFilePath,
                PackageManager.GET_ACTIVITIES
            )
            if (pi != null) {
                // Returns the archive's versionName as it stands, or "" when the manifest has
                // none.
                return pi.versionName ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }


    fun getPackage(ctx: Context, archiveFilePath: String?): String {
        var pkgName = ""
        try {
            val pm = ctx.packageManager
            val pi = pm.getPackageArchiveInfo(
                archiveFilePath!!,
                PackageManager.GET_ACTIVITIES
            )
            if (pi != null) {
                pkgName = pi.applicationInfo?.packageName ?: ""
                val versionName = pi.versionName
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return pkgName
    }


    fun getAppName(ctx: Context, archiveFilePath: String): String {
        try {
            val pm = ctx.packageManager
            val pi = pm.getPackageArchiveInfo(
                archiveFilePath,
                PackageManager.GET_ACTIVITIES
            )
            if (pi != null) {
                val appInfo = pi.applicationInfo
                if (appInfo != null) {
                    // Both source paths are pointed at the archive file so that the package
                    // manager reads the label from that file's own resources.
                    appInfo.sourceDir = archiveFilePath
                    appInfo.publicSourceDir = archiveFilePath
                    return pm.getApplicationLabel(appInfo).toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }


    /**
     * 根据路径获取APK文件的图标
     *
     * @param   context
     * @param   apkPath APK文件路径
     * @return  APK图标
     */
    fun getApkIcon(context: Context, apkPath: String): Drawable? {
        try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES)
            if (packageInfo != null) {
                val appInfo = packageInfo.applicationInfo
                if (appInfo != null) {
                    // Same redirection as in getAppName, so loadIcon decodes the icon from the
                    // archive.
                    appInfo.sourceDir = apkPath
                    appInfo.publicSourceDir = apkPath
                    // OutOfMemoryError is an Error, not an Exception, so the outer catch would
                    // miss it. Catching it here makes a failed large-icon decode return null.
                    try {
                        return appInfo.loadIcon(pm)
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
