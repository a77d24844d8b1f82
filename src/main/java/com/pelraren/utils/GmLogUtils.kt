package com.pelraren.utils

/**
 * Log helper of the projector-system library; writes through KLog.
 */
object GmLogUtils {
    @JvmStatic
    fun d(tag: String?, msg: Any?) = KLog.d(tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: Any?) = KLog.e(tag, msg)
}
