/*
 * Handles the package installer's result broadcast for an APK install or uninstall. It passes the
 * result to listener as either a success or an error, then unregisters itself, so one registration
 * handles only one result. Register it with the filter from getIntentFilter and set listener
 * before the broadcast arrives; with listener null, results are only logged.
 */
package com.pelraren.util.apk.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import android.util.Log

import com.pelraren.util.apk.ApkControlListener

class ApkManagerReceiver : BroadcastReceiver() {

    var listener: ApkControlListener? = null

    override fun onReceive(context: Context?, apkIntent: Intent?) {
        if (apkIntent == null){
            listener?.onError(null, "intent is empty", -1)
            return
        }
        val status =
            apkIntent.extras?.getInt(PackageInstaller.EXTRA_STATUS)
        Log.e(TAG, "onReceive:$status")
        val packageName =
            apkIntent.extras?.getString(PackageInstaller.EXTRA_PACKAGE_NAME)
        // Any status other than STATUS_SUCCESS goes to onError. This includes a null status when
        // extras are missing, which is reported as -1, and a missing message is sent as an empty
        // string.
        if (status == PackageInstaller.STATUS_SUCCESS) {
            Log.e(TAG, "Apk安装或卸载.Success:$packageName")
            listener?.onSuccess(packageName, status)
        } else {
            Log.e(TAG, "Apk安装或卸载.Error:$packageName")
            val message =
                apkIntent.extras?.getString(PackageInstaller.EXTRA_STATUS_MESSAGE)
            listener?.onError(packageName, message ?: "", status ?: -1)
        }
        try {
            // Unregistering after the first result ties one registration to one operation; if the
            // receiver is not registered with this context, the exception is only logged.
            context?.unregisterReceiver(this)
            Log.e(TAG, "解除动态注册广播成功")
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.e(TAG, "解除动态注册广播失败")
        }
    }

    companion object {

        private const val TAG = "ApkManagerReceiver"
        const val ACTION = "ApkControl"

        /**
         * The filter matches only the ACTION string, so installer results reach this receiver only
         * when their intent carries that action.
         */
        @JvmStatic
        fun getIntentFilter() :IntentFilter{
            return IntentFilter().apply {
                addAction(ACTION)
            }
        }

    }

}
