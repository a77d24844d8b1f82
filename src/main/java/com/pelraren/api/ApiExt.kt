package com.pelraren.api

import com.google.gson.Gson
import com.pelraren.network.retrofit.BodyCallback
import com.pelraren.network.retrofit.HttpError
import com.pelraren.network.retrofit.ResultCall
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call

/**
 * Callback helpers for ResultCall that route every error through the 401 check before the caller's
 * handler.
 */
object ApiExt {


    fun HashMap<*, *>.toRequestBody(): RequestBody {
        val json = Gson().toJson(this)
        return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * With this overload errors go only to the 401 check and are otherwise dropped.
     */
    fun <T> ResultCall<T>.request(onSuccess: (data: T)->Unit) {
        enqueue(object : BodyCallback<T>() {
            override fun onSuccess(data: T) {
                onSuccess(data)
            }

            override fun onError(error: HttpError) {
                onTokenInvalid(error)
            }
        })
    }

    fun <T> ResultCall<T>.request(onSuccess: (data: T) -> Unit, onError:(HttpError) -> Unit) {
        enqueue(object : BodyCallback<T>() {
            override fun onSuccess(data: T) {
                onSuccess(data)
            }

            override fun onError(error: HttpError) {
                // The token callback runs before the caller sees the error.
                onTokenInvalid(error)
                onError(error)
            }
        })
    }

    fun <T> ResultCall<T>.request(
        onStart:(Call<T>)->Unit,
        onSuccess:(data: T) ->Unit,
        onError:(HttpError) -> Unit,
        onCompleted:(Call<T>) ->Unit
    ) {
        enqueue(object : BodyCallback<T>() {

            override fun onStart(call: Call<T>) {
                onStart(call)
            }

            override fun onSuccess(data: T) {
                onSuccess(data)
            }

            override fun onError(error: HttpError) {
                onTokenInvalid(error)
                onError(error)
            }

            override fun onCompleted(call: Call<T>) {
                onCompleted(call)
            }
        })
    }

    private fun onTokenInvalid(error: HttpError) {
        // HttpError.code is compared as a string, so only exactly "401" triggers it.
        if ("401" == error.code) { //401
            ApiManager.onTokenInvalid()
        }
    }
}
