/*
 * Each level passes tag and message unchanged to the same-named android.util.Log call; wtf may end
 * the process, depending on system settings.
 */
package com.pelraren.log

/**
 * [ILog] that prints to logcat through [android.util.Log].
 */
class DefaultLog : ILog {
    override fun v(tag: String, msg: String) { android.util.Log.v(tag, msg) }
    override fun d(tag: String, msg: String) { android.util.Log.d(tag, msg) }
    override fun i(tag: String, msg: String) { android.util.Log.i(tag, msg) }
    override fun w(tag: String, msg: String) { android.util.Log.w(tag, msg) }
    override fun e(tag: String, msg: String) { android.util.Log.e(tag, msg) }
    override fun wtf(tag: String, msg: String) { android.util.Log.wtf(tag, msg) }
}
