/*
 * Registers a receiver as not exported on API 33 and above. On API 34 and above, a filter whose
 * actions all begin with android. is registered without the flag. Below API 33 the two-argument
 * call is used.
 */
package com.pelraren.control.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build

/**
 * 注册不导出的广播接收器；API 34 及以上仅含系统广播的过滤器不带标志注册。
 * */
object ReceiverRegisterUtils {
    fun registerNotExported(
        context: Context,
        receiver: BroadcastReceiver?,
        filter: IntentFilter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && onlyHasSystemActions(filter)) {
                context.registerReceiver(receiver, filter)
            } else {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            }
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    /**
     * A filter with no actions gives false. SCREEN_OFF alone gives true; adding any action outside
     * android. makes it false.
     */
    private fun onlyHasSystemActions(filter: IntentFilter): Boolean {
        if (filter.countActions() == 0) {
            return false
        }
        for (i in 0 until filter.countActions()) {
            val action = filter.getAction(i)
            if (action == null || !action.startsWith("android.")) {
                return false
            }
        }
        return true
    }
}
