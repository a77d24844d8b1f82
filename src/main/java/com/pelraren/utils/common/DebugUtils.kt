package com.pelraren.utils.common

import android.os.Bundle

object DebugUtils {
    private const val TAG = "DebugUtils"

    /**
     * debug过程中显示测试打印时的属性类型(the bundle params type show for debug app)
     * @param bundle Bundle
     */
    fun showBundleParams(bundle: Bundle) {
        val keySet = bundle.keySet()
        for (key in keySet) {
            // Entries whose value is null are skipped because their class cannot be shown.
            val value = bundle[key]
            if (value != null) {
                GMLog.d(TAG, "showBundleParams key = " + key + ",value = " + value + ",class = " + value.javaClass)
            }
        }
    }

    /**
     * Compile-time constant, so branches that check it are fixed at build time.
     */
    const val DEBUG = true
}
