/*
 * Wraps coroutine launching so a caller picks a dispatcher (Main, IO or Default) and an optional
 * start delay in one call. The global forms launch in GlobalScope, bound to no lifecycle. The
 * scope forms start children of the receiver scope, and the ViewModel forms route through
 * viewModelScope. The withContext forms switch dispatcher inside the current coroutine.
 * blockForResult turns callback code into a suspending call bounded by a timeout.
 */
package com.pelraren.utils.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

fun launchGlobalMain(delayTime: Long = 0, func: suspend () -> Unit): Job {
    // Nothing cancels this job with a screen or ViewModel, so the returned Job is the only handle
    // for stopping it.
    return GlobalScope.launch(Dispatchers.Main) {
        // A delay of 0 skips the call; a negative value also starts func at once, since delay
        // returns immediately for non-positive times.
        if (delayTime != 0L)
            delay(delayTime)
        func()
    }
}

fun launchGlobalIO(delayTime: Long = 0, func: suspend () -> Unit): Job {
    return GlobalScope.launch(Dispatchers.IO) {
        if (delayTime != 0L)
            delay(delayTime)
        func()
    }
}

fun launchGlobalDefault(delayTime: Long = 0, func: suspend () -> Unit): Job {
    return GlobalScope.launch(Dispatchers.Default) {
        if (delayTime != 0L)
            delay(delayTime)
        func()
    }
}

fun CoroutineScope.launchMain(delayTime: Long = 0,
                              func: suspend CoroutineScope.() -> Unit
                              ): Job {
    // The job is a child of the receiver, so cancelling that scope cancels it, and the scope's job
    // handles any failure in func.
    return launch(Dispatchers.Main) {
        if (delayTime != 0L)
            delay(delayTime)
        func()
    }
}

fun CoroutineScope.launchIO(delayTime: Long = 0,
                            func: suspend CoroutineScope.() -> Unit
                            ): Job {
    return launch(Dispatchers.IO) {
        if (delayTime != 0L)
            delay(delayTime)
        func()
    }
}

/** Plain-function forms, called with the scope as first argument. */
@JvmName("launchMainIn")
fun launchMain(scope: CoroutineScope, delayTime: Long = 0, func: suspend CoroutineScope.() -> Unit): Job =
    scope.launchMain(delayTime, func)

/**
 * The extension and plain forms share one JVM signature (scope, long, function), so each needs its
 * own JVM name to compile.
 */
@JvmName("launchIOIn")
fun launchIO(scope: CoroutineScope, delayTime: Long = 0, func: suspend CoroutineScope.() -> Unit): Job =
    scope.launchIO(delayTime, func)

fun CoroutineScope.launchDefault(delayTime: Long = 0,
                                 func: suspend CoroutineScope.() -> Unit
                                 ): Job {
    return launch(Dispatchers.Default) {
        if (delayTime != 0L)
            delay(delayTime)
        func()
    }
}

suspend fun CoroutineScope.withContextMain(delayTime: Long = 0,
                                           func: suspend CoroutineScope.() -> Unit
                                           ) {
    // The caller stays suspended until func finishes, and the delay runs on the target dispatcher.
    withContext(Dispatchers.Main) {
        if (delayTime != 0L)
            delay(delayTime)
        func()
    }
}

suspend fun CoroutineScope.withContextIO(delayTime: Long = 0,
                                         func: suspend CoroutineScope.() -> Unit
                                         ) {
    withContext(Dispatchers.IO) {
        if (delayTime != 0L)
            delay(delayTime)
        func()
    }
}


fun ViewModel.launchMain(delayTime: Long = 0,
                         func: suspend CoroutineScope.() -> Unit): Job {
    // The work is cancelled when the ViewModel is cleared, and it runs on Main rather than the
    // scope's own default dispatcher.
    return viewModelScope.launchMain(delayTime, func)
}

fun ViewModel.launchIO(delayTime: Long = 0,
                       func: suspend CoroutineScope.() -> Unit): Job {
    return viewModelScope.launchIO(delayTime, func)
}

fun ViewModel.launchDefault(delayTime: Long = 0,
                            func: suspend CoroutineScope.() -> Unit): Job {
    return viewModelScope.launchDefault(delayTime, func)
}

// Suspends until block resumes the continuation; yields null if that doesn't happen within timeOut ms.
suspend fun <T> blockForResult(timeOut: Long = 10000, block: (CancellableContinuation<T>) -> Unit): T? {
    // With the default 10000 ms, a block that never resumes yields null after ten seconds. A
    // resume after cancellation is ignored, and a second resume throws. A null result for a
    // nullable T looks the same as a timeout.
    return withTimeoutOrNull(timeOut) { suspendCancellableCoroutine<T> { continuation ->
        block(continuation)
    } }
}
