/*
 * Callback contract with a per-request invoke and a long-lived variant that is released by hand.
 */
package com.pelraren.control.callback

interface ControlCallback {

    /**
     * 每次调用请求的callback方法
     */
    fun invoke(content: Any)

    /**
     * 常驻callback，手动释放
     */
    fun invokeAndKeepAlive(content: Any)


}
