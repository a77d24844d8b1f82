/*
 * Implementers need to supply only invokeAndKeepAlive; per-request invocations are ignored.
 */
package com.pelraren.control.callback

/**
 * 简化的callback，invoke 默认空实现
 */
interface EasyControlCallback : ControlCallback {

    override fun invoke(content: Any) {

    }

}
