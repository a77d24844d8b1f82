/*
 * Sets headers on each request from two maps, defaultHeader first and then header, and logs the
 * method, URL and resulting headers unless logging is switched off. The setters return the
 * interceptor so they can be chained while the client is built.
 */
package com.pelraren.networklib.domain.interceptor

import com.pelraren.log.Log
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    private var logTag: String = "HeaderInterceptor"
    private var defaultHeader: Map<String, String>? = null
    private var header: Map<String, String>? = null
    private var isOpenLog: Boolean = true

    fun setLogTag(tag: String?): HeaderInterceptor = apply {
        if (tag != null) logTag = tag
    }

    fun setOpenLog(isOpenLog: Boolean): HeaderInterceptor = apply {
        this.isOpenLog = isOpenLog
    }

    fun setDefaultHeader(defaultHeader: Map<String, String>?): HeaderInterceptor = apply {
        this.defaultHeader = defaultHeader
    }

    fun setHeader(header: Map<String, String>?): HeaderInterceptor = apply {
        this.header = header
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        defaultHeader?.forEach { (name, value) -> builder.header(name, value) }
        // header() replaces any value of the same name, so an entry here wins over defaultHeader
        // and over what the request already carried.
        header?.forEach { (name, value) -> builder.header(name, value) }
        val request = builder.build()
        if (isOpenLog) Log.i(logTag, "${request.method} ${request.url}\n${request.headers}")
        return chain.proceed(request)
    }
}
