/*
 * Detects a repeated click by comparing each call's time with the previous call's time, which is
 * stored in one process-wide field.
 */
package com.pelraren.utils.common

object FastClickUtils {
    private var lastClickTime: Long = 0
    private const val TAG = "SceneUtils"
    fun isFastDoubleClick(delayTime: Int = 500): Boolean {
        try {
            val time = System.currentTimeMillis()
            val timeD = time - lastClickTime
            GMLog.d(TAG, " --------- timeD:$timeD")
            lastClickTime = time
            // A gap of exactly 0 ms, or of delayTime or more, returns false.
            if (timeD in 1 until (delayTime)) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
