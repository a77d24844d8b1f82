/*
 * Process-wide scope named after this object, exposing delayed launchMain and launchIO that
 * forward to the scope extensions; nothing here cancels it, so its work isn't tied to any
 * lifecycle.
 */
package com.pelraren.utils.flow

import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.launchMain

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope

/**
 * 全局协程作用域
 */
object GlobalFlowScope {
    val scope = CoroutineScope(CoroutineName(GlobalFlowScope::class.java.name))

    fun launchMain(delayTime: Long = 0, func: suspend CoroutineScope.() -> Unit) =
        scope.launchMain(delayTime, func)

    fun launchIO(delayTime: Long = 0, func: suspend CoroutineScope.() -> Unit) =
        scope.launchIO(delayTime, func)
}
