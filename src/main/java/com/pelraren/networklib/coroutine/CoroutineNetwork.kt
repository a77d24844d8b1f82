package com.pelraren.networklib.coroutine

import com.pelraren.networklib.entity.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * request runs on Dispatchers.IO; the builder functions only wrap the lambda and run nothing until
 * the builder does.
 */
object CoroutineNetwork {

    /**
     * 执行任意网络请求
     * @param retryTimes 重试次数 默认0次即不重试
     * @param method 底层网络请求
     */
    suspend fun <T> request(retryTimes: Int = 0, method: suspend () -> T): XResult<T> = withContext(Dispatchers.IO) {
        networkRequest(retryTimes, method)
    }


    /**
     * 执行 CoroutineNetworkBuilder 构造网络请求
     * @param api 底层网络请求
     */
    fun <T> requestResult(api: suspend () -> HttpResult<T>) = CoroutineNetworkBuilder(api)

    /**
     * 执行 CoroutineNetworkHttpResultBuilder 构造网络请求
     * @param api 底层网络请求
     */
    fun <T> requestAny(api: suspend () -> T) = CoroutineNetworkHttpResultBuilder(api)
}
