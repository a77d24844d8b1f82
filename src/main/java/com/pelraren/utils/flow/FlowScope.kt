/*
 * Wraps one CoroutineScope so callers can launch coroutines and collect or build flows through a
 * single object, then cancel all of it with release. Each method forwards to an extension or
 * builder on scope, so work started here lives until that scope is cancelled.
 */
package com.pelraren.utils.flow

import com.pelraren.utils.ext.collect
import com.pelraren.utils.ext.collectOnce
import com.pelraren.utils.ext.collectWithEnd
import com.pelraren.utils.ext.createSharedFlow
import com.pelraren.utils.ext.createStateFlow
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.launchMain

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * scope is mutable: calls after reassigning it go to the new scope, and release cancels only the
 * scope held at that moment.
 */
class FlowScope(var scope: CoroutineScope) {
    /**
     * CoroutineScope() adds a Job to this name-only context, which is what lets release cancel it;
     * there is no dispatcher.
     */
    constructor(name: String) : this(CoroutineScope(CoroutineName(name)))

    fun launchMain(delayTime: Long = 0, func: suspend CoroutineScope.() -> Unit) =
        scope.launchMain(delayTime) {
            func.invoke(this)
        }

    fun launchIO(delayTime: Long = 0, func: suspend CoroutineScope.() -> Unit) =
        scope.launchIO(delayTime) {
            func.invoke(this)
        }

    /**
     * With the name-only constructor this runs on Dispatchers.Default, since the scope's context
     * names no dispatcher.
     */
    fun launch(func: suspend CoroutineScope.() -> Unit) = scope.launch {
        func.invoke(this)
    }

    fun <T> collect(flow: Flow<T>, func: suspend CoroutineScope.(T) -> Unit) = scope.collect(flow, func)

    fun <T> collect(flow: XSharedFlow<T>, func: suspend CoroutineScope.(T) -> Unit) =
        scope.collect(flow, func)

    fun <T> collectWithEnd(
        flow: Flow<T>,
        func: suspend CoroutineScope.(T) -> Unit,
        predicate: suspend (T) -> Boolean
    ) = scope.collectWithEnd(flow, func, predicate)

    fun <T> collectOnce(flow: Flow<T>, func: suspend CoroutineScope.(T) -> Unit) =
        scope.collectOnce(flow, func)

    fun <T> collectOnce(flow: XSharedFlow<T>, func: suspend CoroutineScope.(T) -> Unit) =
        scope.collectOnce(flow, func)

    fun <T> createStateFlow(
        initValue: T,
        func: suspend CoroutineScope.() -> Flow<T>
    ): StateFlow<T> = scope.createStateFlow(initValue, func)

    fun <T> createSharedFlow(
        distinct: Boolean = true,
        func: suspend CoroutineScope.() -> Flow<T>
    ): XSharedFlow<T> = scope.createSharedFlow(distinct, func)

    /**
     * Once cancelled, later launches through this scope start cancelled and do not run their
     * bodies.
     */
    fun release() {
        scope.cancel()
    }
}
