/*
 * Shows a toast after cancelling the previously shown one, so rapid calls replace the visible
 * message instead of queuing behind it.
 */
package com.pelraren.utils.common

import android.content.Context
import android.widget.Toast
import java.lang.ref.WeakReference

/**
 * 单例的Toast 避免 toast弹窗不实时的问题
 */
object ToastUtil {
    /**
     * 使用 WeakReference 获取，避免泄漏。
     */
    private var weakReference: WeakReference<Toast?>? = null

    fun showToast(context: Context?, msg: String, duration: Int) {
        try {
            val toast = weakReference?.get()
            toast?.cancel()
            weakReference?.clear()

            val newToast: Toast? = Toast.makeText(context, msg, duration)
            weakReference = WeakReference(newToast)
            newToast?.show()
        } catch (e: Throwable) {
            // If creating or showing the tracked toast failed, one untracked toast is tried; a
            // second failure is only printed.
            try {
                Toast.makeText(context, msg, duration).show()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
