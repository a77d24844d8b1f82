/*
 * Runs a suspend block with retries and growing random delays, and wraps the outcome in XResult.
 * networkRequest delegates to netWorkRetry, whose final attempt is not caught, so its exception
 * becomes XResult.Error.
 */
package com.pelraren.networklib.coroutine

import com.pelraren.log.Log
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlin.math.pow
import kotlin.random.Random

suspend fun <T> netWorkRetry(
    times: Int = RetryConstant.retryTimes,
    block: suspend () -> T,
    repeatListener: ((Int, Boolean) -> Unit)?
): T {
    var currentDelay = 0L // 初始delay时间

    // With times = 2, the block runs at most three times: two caught attempts, then a last call
    // after the loop.
    repeat(times) { count ->
        try {
            if (count > 0) {
                Log.e(RetryConstant.TAG, "retry:$count")
            }
            return block()
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.e(RetryConstant.TAG, "Throwable:${e.message}")
            // The listener gets (count, true) before the wait and (count, false) after it.
            repeatListener?.invoke(count, true)
            // The first failure waits 0 ms. Since factor^0 is 1, the wait after the second failure
            // lies in [1000, 2000) ms.
            delay(currentDelay)
            // 下次延迟：1s 加上 [0, 2^count 秒) 的随机值
            currentDelay = (Random(System.nanoTime()).nextInt((1000 * RetryConstant.factor.pow(count)).toInt()) + 1000).toLong()
            repeatListener?.invoke(count, false)
        }
    }
    // With times = 0, this is the only attempt.
    return block()
}

suspend fun <T> networkRequest(retryTimes: Int = 0, method: suspend () -> T): XResult<T> {
    return networkRequest(retryTimes, null, method)
}

suspend fun <T> networkRequest(retryTimes: Int = 0, repeatListener: ((Int, Boolean) -> Unit)? = null, method: suspend () -> T): XResult<T> = coroutineScope {
    try {
        XResult.Success(netWorkRetry(retryTimes, { method() }, repeatListener))
    } catch (e: Throwable) {
        e.printStackTrace()
        XResult.Error(e)
    }
}
