package com.pelraren.network.retrofit

import retrofit2.Call

/**
 * The call type of the ApiService endpoints: a Retrofit [Call] that can also be enqueued with a
 * [BodyCallback], which is told when the call starts.
 */
class ResultCall<T>(private val delegate: Call<T>) : Call<T> by delegate {

    fun enqueue(callback: BodyCallback<T>) {
        callback.onStart(this)
        delegate.enqueue(callback)
    }

    override fun clone(): ResultCall<T> = ResultCall(delegate.clone())
}
