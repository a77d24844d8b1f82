package com.pelraren.utils.common.impl

/**
 * Where GMLog writes; android.util.Log unless another one is set.
 */
interface ILog {
    fun v(tag: String?, msg: String)
    fun d(tag: String?, msg: String)
    fun i(tag: String?, msg: String)
    fun w(tag: String?, msg: String)
    fun e(tag: String?, msg: String)
    fun wtf(tag: String?, msg: String)
}
