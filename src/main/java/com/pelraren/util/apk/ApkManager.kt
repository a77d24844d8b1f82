/*
 * Installs and uninstalls packages, choosing a mechanism by SDK level: Android P and later
 * delegate to PackageInstallerAndroidPUtils, O uses ApplicationManager with a result callback, and
 * older versions use AdbShellInstallUtil. Outcomes reach the caller only through the optional
 * listener, so with none they go unseen. Input checks run before any backend is chosen. Anything
 * thrown synchronously is caught and reported through onError with FAILED.
 */
package com.pelraren.util.apk

import android.content.Context
import android.os.Build
import com.pelraren.util.apk.p.PackageInstallerAndroidPUtils
import com.pelraren.util.apk.shell.AdbShellInstallUtil
import com.pelraren.utils.appinfo.AppUtils
import com.pelraren.xutil.xlib.ApplicationManager

/**
 *@description 应用管理
 */
object ApkManager {

    /**
     * 安装应用
     * @param path 应用路径
     */
    @JvmOverloads
    fun install(context: Context, path: String?, listener: ApkControlListener? = null) {
        try {
            // A null or empty path reports an error with a null package name and starts no
            // install.
            if (path.isNullOrEmpty()) {
                listener?.onError(null, "path is empty", ApkCons.FAILED)
            } else {
                when {
                    // P is tested before O because any P device also satisfies the O check.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                        PackageInstallerAndroidPUtils.install(context, path, listener)
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                        val applicationManager = ApplicationManager(context)
                        applicationManager.installPackage(path) { packageName, i ->
                            // 1 表示安装成功
                            if (i == 1) {
                                listener?.onSuccess(packageName, ApkCons.SUCCESS)
                            } else {
                                // The raw ApplicationManager code is forwarded as the error code;
                                // for example, code 5 becomes onError(pkg, msg, 5) rather than
                                // FAILED.
                                val msg: String = ApplicationManager.getInstallFailedMsg(i)
                                listener?.onError(packageName, msg, i)
                            }
                        }
                    }
                    else -> {
                        // Reached only below Android O.
                        AdbShellInstallUtil.install(path, listener)
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // The package name is unknown at this point, so null is reported; the message is
            // prefixed with "error:".
            listener?.onError(null, "error:${e.message}", ApkCons.FAILED)
        }
    }


    /**
     * 卸载应用
     * @param packageName 包名
     */
    @JvmOverloads
    fun uninstall(context: Context, packageName: String?, listener: ApkControlListener? = null) {
        try {
            if (packageName.isNullOrEmpty()) {
                listener?.onError(packageName, "packageName is empty", ApkCons.FAILED)
            } else {
                // A package that is not installed fails here before any backend is called.
                val installed = AppUtils.isInstalled(context, packageName)
                if (!installed) {
                    listener?.onError(packageName, "packageName is not install", ApkCons.FAILED)
                } else {
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                            PackageInstallerAndroidPUtils.uninstall(
                                context,
                                packageName,
                                listener
                            )
                        }
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                            val applicationManager = ApplicationManager(context)
                            // The lambda's packageName shadows the parameter, so callbacks report
                            // the name that ApplicationManager passes back.
                            applicationManager.deletePackage(packageName) { packageName, returnCode ->
                                // 1 表示卸载成功
                                if (returnCode == 1) {
                                    listener?.onSuccess(packageName, ApkCons.SUCCESS)
                                } else {
                                    val returnMsg: String =
                                        ApplicationManager.getInstallFailedMsg(returnCode)
                                    // Unlike install, the uninstall failure code is collapsed to
                                    // FAILED, and the message comes from the install-failure
                                    // lookup.
                                    listener?.onError(packageName, returnMsg, ApkCons.FAILED)
                                }
                            }
                        }
                        else -> {
                            AdbShellInstallUtil.unInstall(packageName, listener)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Unlike install's catch, this reports the requested packageName, which may still be
            // null.
            listener?.onError(packageName, "error:${e.message}", ApkCons.FAILED)
        }
    }
}
