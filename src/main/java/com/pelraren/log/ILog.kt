package com.pelraren.log

/**
 * What [Log] prints through; [Log.setLog] swaps the implementation.
 */
interface ILog {
    fun v(tag: String, msg: String)
    fun d(tag: String, msg: String)
    fun i(tag: String, msg: String)
    fun w(tag: String, msg: String)
    fun e(tag: String, msg: String)
    fun wtf(tag: String, msg: String)
}
