/*
 * Receives the result broadcast of a package install or uninstall and reports it to an optional
 * listener. It reads the status and package name from the extras and calls onSuccess or onError.
 * After handling a non-null intent it unregisters itself, so one registered instance handles a
 * single result. Callers register it with intentFilter, which matches only the ACTION string.
 */
package com.pelraren.utils.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import com.pelraren.utils.common.GMLog
import com.pelraren.utils.pkg.ApkControlListener

/**
 * apk安装或卸载结果广播接收
 */
class ApkManagerReceiver : BroadcastReceiver() {

    private var listener: ApkControlListener? = null

    fun setListener(listener: ApkControlListener?) {
        this.listener = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.apply {
            // This is null when the extras are missing. Null never equals STATUS_SUCCESS, so that
            // case becomes an error reported with code -1.
            val status = this.extras?.getInt(PackageInstaller.EXTRA_STATUS)
            GMLog.e(TAG, "onReceive:$status")
            val packageName =
                this.extras?.getString(PackageInstaller.EXTRA_PACKAGE_NAME)
            if (status != PackageInstaller.STATUS_SUCCESS) {
                // 如果失败了，可以获取到状态，在这里可以继续针对状态处理。比如异常重试等操作
                GMLog.e(TAG, "Apk安装或卸载.Error:$packageName")
                listener?.onError(
                    packageName,
                    this.extras?.getString(PackageInstaller.EXTRA_STATUS_MESSAGE),
                    status ?: -1
                )
            } else {
                GMLog.e(TAG, "Apk安装或卸载.Success:$packageName")
                listener?.onSuccess(packageName, status)
            }
        } ?: run {
            // A null intent returns here before the unregister step, so the receiver stays
            // registered.
            listener?.onError(null, "intent is empty", -1)
            return
        }
        try {
            // This throws if the receiver is not currently registered, for example when it has
            // already been removed; the catch only logs it.
            context?.unregisterReceiver(this);
            GMLog.e(TAG, "解除动态注册广播成功")
        } catch (e: Throwable) {
            e.printStackTrace();
            GMLog.e(TAG, "解除动态注册广播失败")
        }
    }

    companion object {
        private const val TAG = "ApkManagerReceiver"
        public const val ACTION = "ApkControl"

        @JvmStatic
        public val intentFilter: IntentFilter
            get() {
                // A new filter is built on every access.
                val intentFilter = IntentFilter()
                intentFilter.addAction(ACTION)
                return intentFilter
            }
    }

}
