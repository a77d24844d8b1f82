/*
 * Starts a ResultCall asynchronously through a BodyCallback and routes the outcome to caller
 * lambdas; it also turns maps into JSON request bodies. Every error path first passes the
 * HttpError to onTokenInvalid, which notifies ApiManager when the code is "401", and only then
 * calls the caller's handler. Overloads taking a Retrofit Call and fun interfaces wrap that call
 * into a ResultCall first, so they follow the same path.
 */
package com.pelraren.api

import com.google.gson.Gson
import com.pelraren.network.retrofit.BodyCallback
import com.pelraren.network.retrofit.HttpError
import com.pelraren.network.retrofit.ResultCall
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call

object ApiExt {


    /**
     * Serializes the map with Gson into a body typed application/json; charset=utf-8.
     */
    fun HashMap<*, *>.toRequestBody(): RequestBody {
        val json = Gson().toJson(this)
        return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    fun <T> ResultCall<T>.request(success: (data: T)->Unit) {
        enqueue(object : BodyCallback<T>() {
            override fun onSuccess(data: T) {
                success(data)
            }

            override fun onError(error: HttpError) {
                onTokenInvalid(error)
            }
        })
    }

    fun <T> ResultCall<T>.request(success: (data: T) -> Unit, error:(HttpError) -> Unit) {
        // The copy is needed because inside the callback object the name error refers to onError's
        // own parameter.
        val handleError = error
        enqueue(object : BodyCallback<T>() {
            override fun onSuccess(data: T) {
                success(data)
            }

            override fun onError(error: HttpError) {
                onTokenInvalid(error)
                handleError(error)
            }
        })
    }

    /**
     * Copies any Map into a HashMap so the HashMap extension above applies.
     */
    fun toRequestBody(map: Map<*, *>): RequestBody {
        return HashMap(map).toRequestBody()
    }

    /** The same requests called as ApiExt.request(call, ...). */
    @JvmName("requestApi")
    fun <T> request(api: ResultCall<T>, success: (data: T) -> Unit) = api.request(success)

    @JvmName("requestApi")
    fun <T> request(api: ResultCall<T>, success: (data: T) -> Unit, error: (HttpError) -> Unit) = api.request(success, error)

    /**
     * The named forms below take their callbacks as fun interfaces, so a call that passes plain
     * lambdas by position resolves to one of the two overloads above.
     */
    fun interface OnSuccess<T> {
        fun onSuccess(data: T)
    }

    fun interface OnError {
        fun onError(error: HttpError)
    }

    fun <T> request(api: Call<T>, success: OnSuccess<T>, failedWithStatusBean: OnError) =
        resultCall(api).request({ success.onSuccess(it) }, { failedWithStatusBean.onError(it) })

    /**
     * onMsg gets the result as text; onError and onFailed both get the error.
     */
    fun <T> request(
        service: Call<T>,
        onSuccess: OnSuccess<T>? = null,
        onError: OnError? = null,
        onFailed: OnError? = null,
        onMsg: OnSuccess<String>? = null
    ) = resultCall(service).request({
        onSuccess?.onSuccess(it)
        // onMsg gets a String result unchanged and anything else as Gson JSON; a null onSuccess or
        // onMsg is skipped.
        onMsg?.onSuccess(it as? String ?: Gson().toJson(it))
    }, {
        onError?.onError(it)
        // onError and onFailed receive the same error, onError first.
        onFailed?.onError(it)
    })

    /**
     * An existing ResultCall is reused; any other Call is wrapped.
     */
    private fun <T> resultCall(call: Call<T>): ResultCall<T> = call as? ResultCall<T> ?: ResultCall(call)

    /**
     * Works like the shorter forms, but also forwards BodyCallback's start and completion hooks
     * with the call.
     */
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
        // The code is compared as the text "401", not as a number.
        if ("401" == error.code) { //401
            ApiManager.onTokenInvalid()
        }
    }
}
