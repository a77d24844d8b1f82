package com.pelraren.utils.common.impl

/**
 * A log writer that GMLog can hand its lines to instead of android.util.Log.
 */
interface ILog {
    fun v(tag: String?, msg: String)
    fun d(tag: String?, msg: String)
    fun i(tag: String?, msg: String)
    fun w(tag: String?, msg: String)
    fun e(tag: String?, msg: String)
    fun wtf(tag: String?, msg: String)
}
