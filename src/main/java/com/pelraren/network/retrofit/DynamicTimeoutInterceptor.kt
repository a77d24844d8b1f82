/*
 * Lets one request set its own connect, read and write timeouts through headers read as
 * milliseconds. For example, a header readTimeout: 5000 gives that call a 5-second read timeout. A
 * missing or non-integer value leaves the client's timeout unchanged.
 */
package com.pelraren.network.retrofit

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class DynamicTimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var next: Interceptor.Chain = chain
        request.header(CONNECT_TIMEOUT)?.toIntOrNull()?.let { next = next.withConnectTimeout(it, TimeUnit.MILLISECONDS) }
        request.header(READ_TIMEOUT)?.toIntOrNull()?.let { next = next.withReadTimeout(it, TimeUnit.MILLISECONDS) }
        request.header(WRITE_TIMEOUT)?.toIntOrNull()?.let { next = next.withWriteTimeout(it, TimeUnit.MILLISECONDS) }
        // The timeout headers are removed here so the server does not receive them.
        val newRequest = request.newBuilder()
            .removeHeader(CONNECT_TIMEOUT).removeHeader(READ_TIMEOUT).removeHeader(WRITE_TIMEOUT)
            .build()
        return next.proceed(newRequest)
    }

    companion object {
        const val CONNECT_TIMEOUT = "connectTimeout"
        const val READ_TIMEOUT = "readTimeout"
        const val WRITE_TIMEOUT = "writeTimeout"
    }
}
