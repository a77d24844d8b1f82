/*
 * Builds Retrofit service proxies and holds one app-wide listener for an invalid token. Each
 * create call builds its own OkHttpClient and Retrofit. ApiConfigCall is set as the call factory,
 * so every request is rewritten before reaching the client, with ApiConfig supplying the host map
 * and common headers.
 */
package com.pelraren.api

import com.pelraren.api.converter.GsonConverterFactory
import com.pelraren.network.retrofit.DynamicTimeoutInterceptor
import com.pelraren.network.retrofit.LogInterceptor
import com.pelraren.network.retrofit.ResultCallAdapterFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object ApiManager {

    /**
     * Only one listener is kept: a later set replaces the earlier one, and with none set
     * onTokenInvalid does nothing.
     */
    private var mTokenInvalidCallback: TokenInvalidCallback? = null

    fun setOnTokenInvalidCallback(tokenInvalidCallback: TokenInvalidCallback) {
        mTokenInvalidCallback = tokenInvalidCallback
    }

    fun onTokenInvalid() {
        mTokenInvalidCallback?.onTokenInvalid()
    }


    fun interface TokenInvalidCallback {
        fun onTokenInvalid()
    }


    fun <T> create(service: Class<T>): T {
        val loggingInterceptor = LogInterceptor("HTTP-LOG")
        loggingInterceptor.setLevel(LogInterceptor.HttpInterceptor.Level.NONE)
        // Failed connections are retried, with 10-second read and connect timeouts.
        val client = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(DynamicTimeoutInterceptor())
            .build()

        return Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .callFactory(ApiConfigCall(client, getBaseUrlMap(), getHeaderMap()))
            .addCallAdapterFactory(ResultCallAdapterFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }

    private fun getBaseUrl(): String {
        // Only the origin: ApiConfigCall maps each request to its host by the BaseUrl header.
        return ApiConfig.getBaseUrl().toHttpUrl().resolve("/")!!.toString()
    }

    private fun getBaseUrlMap(): Map<String,String> {
        return ApiConfig.getBaseUrlMap()
    }

    private fun getHeaderMap(): Map<String,String> {
        return ApiConfig.getHeaderMap()
    }

}
