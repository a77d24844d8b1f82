/*
 * Wraps a StateFlow, exposing its current value and suspend collect, collectLatest and first. The
 * three calls share one atomic flag, so only the first call on an instance, whichever of the three
 * it is, reaches the flow. Each later call returns at once without suspending.
 */
package com.pelraren.utils.flow

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

/**
 * StateFlow 包装类，为了方便原生Java中调用
 */
class XStateFlow<T>(flow: StateFlow<T>) {
    private val stateFlow: StateFlow<T> = flow
    private val initStatus = AtomicBoolean(false)
    val value: T get() = stateFlow.value

    /**
     * collect 广播
     *
     * @param collector
     */
    suspend fun collect(collector: FlowCollector<T>): Unit {
        if (initStatus.compareAndSet(false,true)){
            return stateFlow.collect(collector)
        }
    }

    suspend fun collectLatest(action: suspend (T) -> Unit) {
        if (initStatus.compareAndSet(false,true)){
            return stateFlow.collectLatest(action)
        }
    }

    suspend fun first(predicate: suspend (T) -> Boolean) {
        if (initStatus.compareAndSet(false,true)){
            // The matched value is discarded; this call only suspends until some value passes the
            // predicate.
            stateFlow.first(predicate)
        }
    }

}
