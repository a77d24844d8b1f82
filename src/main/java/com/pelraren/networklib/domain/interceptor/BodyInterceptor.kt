/*
 * Adds fixed common parameters to every request: into the body when it is a form, and into the URL
 * query otherwise. A parameter the request already carries keeps its own value.
 */
package com.pelraren.networklib.domain.interceptor

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

class BodyInterceptor(private val commonParams: Map<String, String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (commonParams.isEmpty()) return chain.proceed(request)
        val body = request.body
        if (body is FormBody) {
            val names = (0 until body.size).map { body.name(it) }.toSet()
            val form = FormBody.Builder()
            // Existing fields are copied in their encoded form so they are not encoded a second
            // time.
            for (i in 0 until body.size) form.addEncoded(body.encodedName(i), body.encodedValue(i))
            commonParams.filterKeys { it !in names }.forEach { (k, v) -> form.add(k, v) }
            return chain.proceed(request.newBuilder().method(request.method, form.build()).build())
        }
        val url = request.url.newBuilder()
        commonParams.filterKeys { request.url.queryParameter(it) == null }.forEach { (k, v) -> url.addQueryParameter(k, v) }
        return chain.proceed(request.newBuilder().url(url.build()).build())
    }
}
