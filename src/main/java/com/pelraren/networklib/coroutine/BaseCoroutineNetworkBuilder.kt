/*
 * Base for coroutine request builders: subclasses store a retry count and callbacks through
 * chainable setters, then implement start and startForResult by calling the protected helpers
 * here. Each helper runs the api through networkRequest with the stored retry count and passes a
 * Success to the given onSuccess. An Error result or a thrown exception goes to failed instead.
 * The start helper returns nothing, startForResult turns the outcome into a value the caller
 * supplies, and startSync returns the XResult itself. The helpers read the fields when they run,
 * so the setters must be called before start.
 */
package com.pelraren.networklib.coroutine

import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException

abstract class BaseCoroutineNetworkBuilder<T, TYPE> : ICoroutineExt<TYPE> {

    /**
     * Passed to networkRequest as its retry count; stays 0 unless setRetry is called.
     */
    protected var retry: Int = 0
    // 请求重试回调
    protected var repeat: ((retryNum: Int, retryMax: Boolean) -> Unit)? = null
    protected var success: (suspend ((data: T) -> Unit))? = null
    protected var failed: (suspend ((throwable: Throwable) -> Unit))? = null
    protected var failed2: (suspend ((code: Int, msg: String, throwable: Throwable?) -> Unit))? = null

    /**
     * 设置失败重试次数
     */
    open suspend fun setRetry(retry: Int) = apply {
        this.retry = retry
    }

    /**
     * 设置失败重试回调
     */
    open suspend fun onRepeat(repeat: ((retryNum: Int, retryMax: Boolean) -> Unit)?) = apply {
        this.repeat = repeat
    }


    /**
     * 设置请求成功监听
     */
    open suspend fun onSuccess(success: (suspend ((data: T) -> Unit))?) = apply {
        this.success = success
    }

    /**
     * 设置请求失败监听
     */
    open suspend fun onFailed(failed: (suspend ((throwable: Throwable) -> Unit))? = null) = apply {
        this.failed = failed
    }

    /* -----------------------------start 开始请求----------------------------- */
    abstract override suspend fun start()


    /**
     * 请求失败会自动回调 failed
     */
    protected open suspend fun <R> start(api: suspend (() -> R), onSuccess: suspend ((R) -> Unit)) {
        // Forwards the repeat field, so this shorter form uses whatever callback onRepeat stored.
        start(api, onSuccess, repeat)
    }

    protected open suspend fun <R> start(api: (suspend () -> R), onSuccess: (suspend (R) -> Unit), repeat: ((Int, Boolean) -> Unit)? = null) {
        try {
            // The when branches on both XResult cases, Success and Error, so every result reaches
            // one callback.
            when (val result = networkRequest(retry, repeat, api)) {
                is XResult.Success -> {
                    onSuccess.invoke(result.data)
                }
                is XResult.Error -> {
                    failed?.invoke(result.throwable)
                }
            }
        } catch (e: SocketTimeoutException) {
            failed?.invoke(e)
            e.printStackTrace()
        } catch (e: IOException) {
            failed?.invoke(e)
            e.printStackTrace()
        } catch (e: Throwable) {
            // Rethrows cancellation so that cancelling the coroutine stops it rather than
            // reporting a failure through failed.
            if (e is CancellationException) throw e
            failed?.invoke(e)
            e.printStackTrace()
        }
    }

    /* -----------------------------end 开始请求----------------------------- */


    /* -----------------------------start 开始请求----------------------------- */
    abstract override suspend fun <Result> startForResult(onSuccess: Result, onFailed: Result): Result

    /**
     * 请求失败会回调 failed，并返回 failedResult
     */
    protected open suspend fun <R, Result> startForResult(
        api: suspend (() -> R),
        failedResult: Result,
        onSuccess: suspend ((R) -> Result)
    ): Result {
        try {
            // Uses the networkRequest call that takes no repeat argument, so the stored repeat
            // callback is not passed here.
            when (val result = networkRequest(retry, api)) {
                is XResult.Success -> {
                    return onSuccess.invoke(result.data)
                }
                is XResult.Error -> {
                    failed?.invoke(result.throwable)
                    // The failed callback runs before failedResult is returned, so the caller gets
                    // its fallback value only after the listener is notified.
                    return failedResult
                }
            }
        } catch (e: SocketTimeoutException) {
            failed?.invoke(e)
            e.printStackTrace()
            return failedResult
        } catch (e: IOException) {
            failed?.invoke(e)
            e.printStackTrace()
            return failedResult
        } catch (e: Throwable) {
            failed?.invoke(e)
            e.printStackTrace()
            return failedResult
        }
    }

    /**
     * Like start, but hands back the XResult so the caller can check the outcome after the
     * callbacks have run.
     */
    protected suspend fun <T> startSync(
        api: (suspend () -> T),
        onSuccess: (suspend (T) -> Unit)
    ): XResult<T> {
        return try {
            val result = networkRequest(retry, api)
            when (result) {
                is XResult.Success -> {
                    onSuccess.invoke(result.data)
                }
                is XResult.Error -> {
                    failed?.invoke(result.throwable)
                }
            }
            // Returns the same result that was passed to the callbacks.
            result
        } catch (e: SocketTimeoutException) {
            failed?.invoke(e)
            // A caught exception is wrapped as an Error, so callers get an XResult rather than the
            // exception.
            XResult.Error(e)
        } catch (e: IOException) {
            failed?.invoke(e)
            XResult.Error(e)
        } catch (e: Throwable) {
            failed?.invoke(e)
            XResult.Error(e)
        }
    }
    /* -----------------------------end 开始请求----------------------------- */
}
