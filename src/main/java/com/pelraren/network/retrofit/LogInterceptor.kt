/*
 * Logs each call through OkHttp's HttpLoggingInterceptor to android.util.Log under the given tag.
 * The level comes from setLevel (BODY by default) or, for one request, from a LogLevel header
 * naming a level. That header is removed before the request goes on, and RequestChain puts the
 * edited request into the chain the logger sees.
 */
package com.pelraren.network.retrofit

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class LogInterceptor(private val tag: String) : Interceptor {

    interface HttpInterceptor {
        enum class Level { NONE, BASIC, HEADERS, BODY }
    }

    private var level = HttpInterceptor.Level.BODY

    fun setLevel(level: HttpInterceptor.Level): LogInterceptor {
        this.level = level
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val header = request.header(HEADER_LOG_LEVEL)
        // The name must match exactly, so "body" or an unknown name falls back to the level set on
        // the interceptor.
        val level = header?.trim()?.let { name -> HttpInterceptor.Level.values().firstOrNull { it.name == name } } ?: level
        if (header != null) request = request.newBuilder().removeHeader(HEADER_LOG_LEVEL).build()
        val logging = HttpLoggingInterceptor { Log.d(tag, it) }
        logging.level = HttpLoggingInterceptor.Level.valueOf(level.name)
        return logging.intercept(RequestChain(chain, request))
    }

    /** Hands [request] on in place of the chain's own one. */
    private class RequestChain(private val chain: Interceptor.Chain, private val request: okhttp3.Request) : Interceptor.Chain by chain {
        override fun request() = request
    }

    companion object {
        const val HEADER_LOG_LEVEL = "LogLevel"
    }
}
