/*
 * Splits a Retrofit answer into onSuccess with a non-null body or onError with an HttpError, and
 * calls onCompleted after either, for responses and failures alike; onStart is left to
 * ResultCall.enqueue.
 */
package com.pelraren.network.retrofit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BodyCallback<T> : Callback<T> {

    open fun onStart(call: Call<T>) {}

    abstract fun onSuccess(data: T)

    abstract fun onError(error: HttpError)

    open fun onCompleted(call: Call<T>) {}

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            onSuccess(body)
        } else if (response.isSuccessful) {
            onError(HttpError("数据为空", response.code().toString(), response.message(), null))
        } else {
            val text = runCatching { response.errorBody()?.string() }.getOrNull()
            onError(HttpError("HTTP ${response.code()}", response.code().toString(), response.message(), text))
        }
        onCompleted(call)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // An HttpError thrown by the call is passed on as it is; any other Throwable is wrapped,
        // with its class name as the code.
        onError(t as? HttpError ?: HttpError(t.message, t.javaClass.simpleName, t.message, null, t))
        onCompleted(call)
    }
}
