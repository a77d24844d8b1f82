package com.pelraren.networklib.coroutine

/**
 * Lets a caller await a request and get its outcome as an XResult instead of through callbacks.
 */
interface ICoroutineExt<T> {

    suspend fun startSync(): XResult<T>
}
