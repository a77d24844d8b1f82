/*
 * Wraps a Retrofit Call so that a BodyCallback can be enqueued. onStart runs first on the caller's
 * thread. The response or failure is then posted to the main thread and handed to the callback,
 * which picks onSuccess or onError. Other Call methods go straight to the wrapped call.
 */
package com.pelraren.network.retrofit

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCall<T>(private val delegate: Call<T>) : Call<T> by delegate {

    fun enqueue(callback: BodyCallback<T>) {
        callback.onStart(this)
        // As Retrofit does on Android, the answer reaches the callback on the main thread.
        val main = Handler(Looper.getMainLooper())
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                main.post { callback.onResponse(call, response) }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                main.post { callback.onFailure(call, t) }
            }
        })
    }

    override fun clone(): ResultCall<T> = ResultCall(delegate.clone())
}
