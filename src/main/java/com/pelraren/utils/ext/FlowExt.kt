/*
 * Starts coroutines in a given scope to consume flows, and turns cold flows into hot state or
 * shared flows. The collect variants run func through collectLatest inside a Job that is returned,
 * so cancelling that Job stops collection. The collectWithEnd and collectOnce variants stop after
 * one element by using first. The create functions launch a producer in the receiver scope that
 * copies each element of func's flow into a new mutable flow.
 */
package com.pelraren.utils.ext

import com.pelraren.utils.flow.XSharedFlow
import com.pelraren.utils.flow.XStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

/**
 * 使用协程读取Flow的指定结果后跳出循环
 * @param flow Flow<T>
 * @param func suspend CoroutineScope.(T) -> Unit
 * @param predicate suspend (T) -> Boolean
 * @return Job
 */
fun <T> CoroutineScope.collectWithEnd(
    flow: Flow<T>,
    func: suspend CoroutineScope.(T) -> Unit,
    predicate: suspend (T) -> Boolean
): Job = launchIO {
    flow.first {
        // apply returns the predicate result unchanged, so first stops at the first element that
        // passes and func runs only for that element; if the flow ends with no match, first throws
        // NoSuchElementException inside the launched job.
        predicate(it).apply {
            if (this) {
                func(it)
            }
        }
    }
}

/**
 * 使用协程读取Flow的指定结果后跳出循环
 * @receiver Flow<T>
 * @param scope CoroutineScope
 * @param func suspend CoroutineScope.(T) -> Unit
 * @param predicate suspend (T) -> Boolean
 * @return Job
 */
fun <T> Flow<T>.collectWithEnd(
    scope: CoroutineScope,
    func: suspend CoroutineScope.(T) -> Unit,
    predicate: suspend (T) -> Boolean
): Job = scope.launchIO {
    first {
        predicate(it).apply {
            if (this) {
                func(it)
            }
        }
    }
}

fun <T> CoroutineScope.collectOnce(
    flow: Flow<T>,
    func: suspend CoroutineScope.(T) -> Unit,
): Job = launchIO {
    // Returning true makes first stop after the very first element; an empty flow makes first
    // throw NoSuchElementException.
    flow.first {
        func(it)
        true
    }
}

fun <T> CoroutineScope.collectOnce(
    flow: XSharedFlow<T>,
    func: suspend CoroutineScope.(T) -> Unit,
): Job = launchIO {
    flow.first {
        func(it)
        true
    }
}

fun <T> CoroutineScope.collect(
    flow: Flow<T>,
    func: suspend CoroutineScope.(T) -> Unit
): Job = launchIO {
    // collectLatest cancels a still-running func when a newer value arrives, so during a burst
    // only the handler for the last value is sure to finish.
    flow.collectLatest {
        func(it)
    }
}

fun <T> Flow<T>.collect(
    scope: CoroutineScope,
    func: suspend CoroutineScope.(T) -> Unit
): Job = scope.launchIO {
    collectLatest {
        func(it)
    }
}

fun <T> XSharedFlow<T>.collect(
    scope: CoroutineScope,
    func: suspend CoroutineScope.(T) -> Unit
): Job = scope.launchIO {
    collectLatest {
        func(it)
    }
}

fun <T> CoroutineScope.collect(
    flow: XStateFlow<T>,
    func: suspend CoroutineScope.(T) -> Unit
): Job = launchIO {
    flow.collectLatest {
        func(it)
    }
}

fun <T> CoroutineScope.collect(
    flow: XSharedFlow<T>,
    func: suspend CoroutineScope.(T) -> Unit
): Job = launchIO {
    flow.collectLatest {
        func(it)
    }
}

/**
 * The upstream is collected only while subscribers exist and stops 5000 ms after the last one
 * leaves, while the state keeps its last value.
 */
fun <T> Flow<T>.toStateFlow(
    scope: CoroutineScope,
    initialValue: T
): StateFlow<T> = stateIn(
    scope, SharingStarted.WhileSubscribed(5000), initialValue
)

fun <T> Flow<T>.toXStateFlow(
    scope: CoroutineScope, initialValue: T
): XStateFlow<T> = XStateFlow(stateIn(scope, SharingStarted.WhileSubscribed(5000), initialValue))

fun <T> SharedFlow<T>.toXSharedFlow(): XSharedFlow<T> = XSharedFlow(this)

fun <T> CoroutineScope.createMutableStateFlow(initialValue: T, func: suspend CoroutineScope.() -> Flow<T>): MutableStateFlow<T> {
    return MutableStateFlow(initialValue).apply {
        launchIO {
            func().collect {
                // tryEmit on a MutableStateFlow never suspends or fails, and an equal consecutive
                // value is conflated away.
                tryEmit(it)
            }
        }
    }
}

fun <T> CoroutineScope.createStateFlow(initialValue: T, func: suspend CoroutineScope.() -> Flow<T>): StateFlow<T> {
    return createMutableStateFlow(initialValue, func).toStateFlow(this, initialValue)
}

fun <T> CoroutineScope.createSharedFlow(distinct: Boolean = true, func: suspend CoroutineScope.() -> Flow<T>): XSharedFlow<T> {
    // With replay = 1, each new collector gets the latest element, and emit suspends the producer
    // while a slow collector keeps the buffer full.
    return MutableSharedFlow<T>(replay = 1).apply {
        launchIO {
            func().collect {
                emit(it)
            }
        }
    }.toXSharedFlow().apply { if (distinct) distinctUntilChanged() }
}
