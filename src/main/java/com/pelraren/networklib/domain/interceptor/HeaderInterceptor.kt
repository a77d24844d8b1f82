package com.pelraren.networklib.domain.interceptor

import com.pelraren.log.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs the method, url and headers of each request under the log tag.
 */
class HeaderInterceptor : Interceptor {

    private var logTag: String = "HeaderInterceptor"

    fun setLogTag(tag: String?): HeaderInterceptor = apply {
        if (tag != null) logTag = tag
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.i(logTag, "${request.method} ${request.url}\n${request.headers}")
        return chain.proceed(request)
    }
}
