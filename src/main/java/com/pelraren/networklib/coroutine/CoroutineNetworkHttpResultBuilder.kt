/*
 * Runs one suspend API call through the inherited request helpers and switches to Dispatchers.IO
 * first. Each entry point passes the api lambda to the base overload of the same name, along with
 * a callback that invokes success, if set, with the returned value.
 */
package com.pelraren.networklib.coroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoroutineNetworkHttpResultBuilder<T>(private val api: (suspend () -> T)) : BaseCoroutineNetworkBuilder<T, T>() {

    override suspend fun start() {
        withContext(Dispatchers.IO) {
            start(api, onSuccess = {
                success?.invoke(it)
            })
        }
    }

    override suspend fun <Result> startForResult(
        onSuccess: Result,
        onFailed: Result
    ): Result = withContext(Dispatchers.IO) {
        // The success callback returns the caller's onSuccess value, so a completed call yields
        // onSuccess. onFailed is passed through to the base helper.
        startForResult(api, onFailed, onSuccess = {
            success?.invoke(it)
            onSuccess
        })
    }

    override suspend fun startSync(): XResult<T> =
        withContext(Dispatchers.IO) {
            startSync(api, onSuccess = { success?.invoke(it) })
        }
}
