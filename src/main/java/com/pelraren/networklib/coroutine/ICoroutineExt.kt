/*
 * Three ways to run a request: plain, mapped to caller-chosen values, or as an XResult.
 */
package com.pelraren.networklib.coroutine

interface ICoroutineExt<T> {

    suspend fun start()

    suspend fun <Result> startForResult(onSuccess: Result, onFailed: Result): Result

    suspend fun startSync(): XResult<T>
}
