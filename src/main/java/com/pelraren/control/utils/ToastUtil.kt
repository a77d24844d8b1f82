/*
 * Shows toasts using the application context. The two showToast overloads share the Toast in the
 * toast field: after the first call they only change its text and duration, then show it again.
 * They catch and print any failure. showToastGravity builds a new toast on each call, and
 * showLongToast shows a new long toast without catching errors. The remaining helpers show fixed
 * messages through showToast.
 */
package com.pelraren.control.utils

import android.widget.Toast
import androidx.annotation.StringRes
import com.pelraren.control.AppContext
import com.pelraren.control.R
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.utils.ResourceUtil

/**
 * 使用应用上下文显示Toast，并复用同一个Toast实例。
 * */
object ToastUtil {
    /**
     * Public and mutable. It is created on the first showToast call and reused after that.
     */
    var toast: Toast? = null

    fun showToast(@StringRes res: Int, duration: Int = Toast.LENGTH_SHORT) {
        runCatching {
            if (toast == null) {
                toast = Toast.makeText(App.getInstance(), res, duration)
            } else {
                toast?.setText(res)
                toast?.setDuration(duration)
            }
            toast?.show()
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun showToast(content: String, duration: Int = Toast.LENGTH_SHORT) {
        runCatching {
            if (toast == null) {
                toast = Toast.makeText(App.getInstance(), content, duration)
            } else {
                toast?.setText(content)
                toast?.setDuration(duration)
            }
            toast?.show()
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun showToastGravity(gravity: Int, content: String, xOffset: Int = 0, yOffset: Int = 0, duration: Int = Toast.LENGTH_SHORT) {
        runCatching {
            // A separate toast, so the custom gravity and offsets never carry over to the shared
            // instance.
            val toast = Toast.makeText(AppContext.mApplication, content, duration)
            toast.setGravity(gravity, xOffset, yOffset)
            toast.show()
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Unlike the other methods, this one has no runCatching, so any failure reaches the caller.
     */
    fun showLongToast(res: Int) {
        Toast.makeText(
            AppContext.mApplication, res,
            Toast.LENGTH_LONG
        ).show()
    }

    fun deviceDisconnectedTip() {
        showToast(R.string.not_connect_device)
    }

    fun updateTVWirelessApp() {
        showToast(R.string.nin_de_she_bei_xu_zhuang_xin_ban)
    }

    fun sendFileFail() {
        showToast(R.string.shang_chuan_wen_jian_shi_bai)
    }

    fun sendExceedMaxCount() {
        // Fills the string's format argument with 20 before showing it through the shared toast.
        val text: String = java.lang.String.format(
            ResourceUtil.getString(R.string.local_media_transfer_exceed_max_count)
            , 20
        )
        ToastUtil.showToast(text)
    }
}
