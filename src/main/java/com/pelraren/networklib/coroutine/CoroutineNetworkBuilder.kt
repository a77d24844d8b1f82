/*
 * Runs a suspending API call that returns HttpResult on the IO dispatcher, through the inherited
 * start, startForResult and startSync helpers. Each helper gets a handler that counts a response
 * as success only when code is 200 and data is non-null, and passes that data to success. Any
 * other response is logged as JSON and sent to failed as an Exception carrying that JSON.
 */
package com.pelraren.networklib.coroutine

import com.google.gson.Gson
import com.pelraren.log.Log
import com.pelraren.networklib.entity.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 协程
 * 接口请求数据
 */
class CoroutineNetworkBuilder<T>(private val api: suspend () -> HttpResult<T>) : BaseCoroutineNetworkBuilder<T, HttpResult<T>>() {

    override suspend fun start() {
        withContext(Dispatchers.IO) {
            start(api) {
                if (it.code == 200 && it.data != null) {
                    success?.invoke(it.data!!)
                } else {
                    Log.w(RetryConstant.TAG, "errorParams:" + Gson().toJson(it))
                    failed?.invoke(Exception(Gson().toJson(it)))
                }
            }
        }
    }

    /**
     * Returns the caller-supplied onSuccess or onFailed by the same check; onFailed is also handed
     * to the inherited helper.
     */
    override suspend fun <Result> startForResult(onSuccess: Result, onFailed: Result): Result = withContext(Dispatchers.IO) {
        startForResult(api, onFailed) {
            if (it.code == 200 && it.data != null) {
                success?.invoke(it.data!!)
                onSuccess
            } else {
                Log.w(RetryConstant.TAG, "errorParams:" + Gson().toJson(it))
                failed?.invoke(Exception(Gson().toJson(it)))
                onFailed
            }
        }
    }

    /**
     * The XResult comes from the inherited helper; the callbacks fire only as side effects.
     */
    override suspend fun startSync(): XResult<HttpResult<T>> = withContext(Dispatchers.IO) {
        startSync(api) {
            if (it.code == 200 && it.data != null) {
                success?.invoke(it.data!!)
            } else {
                Log.w(RetryConstant.TAG, "errorParams:" + Gson().toJson(it))
                failed?.invoke(Exception(Gson().toJson(it)))
            }
        }
    }
}
