/*
 * Sends form-encoded POST requests through one shared OkHttp client and reports each outcome to a
 * callback on the main thread. HTTP 200 counts as success and any other status as a server
 * failure. A URL that cannot be parsed is a client failure with code -1, and I/O errors are
 * network failures. It also AES-encrypts and URL-encodes values for request parameters.
 */
package com.pelraren.control.http

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

class HttpManager private constructor() {

    val gson: Gson = Gson()

    /**
     * A single client is shared by all requests, with 10 s to connect and 15 s to read.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    /**
     * OkHttp calls back on its own threads; posting through this handler moves every callback onto
     * the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun postFromServerNoEncrypt(baseUrl: String?, url: String?, params: Map<String, String>?, callBack: ServerCallBack?) {
        // A null base or path counts as empty; if both are null, the empty URL fails to build and
        // is reported as a client failure.
        val full = (baseUrl ?: "") + (url ?: "")
        val body = FormBody.Builder().apply { params?.forEach { (k, v) -> add(k, v) } }.build()
        val request = try {
            Request.Builder().url(full).post(body).build()
        } catch (e: IllegalArgumentException) {
            mainHandler.post { callBack?.responseClientFailure("bad url: $full", -1) }
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callBack?.netWorkFailure(e.message ?: e.toString()) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read in full on the background thread before the response is closed,
                // which frees the connection.
                val text = response.body?.string() ?: ""
                val code = response.code
                response.close()
                mainHandler.post {
                    // Only exactly 200 counts as success; 201 or 204, for example, go to
                    // responseServerFailure. A null callback means the result is dropped.
                    if (code == 200) callBack?.responseSuccessful(text) else callBack?.responseServerFailure(text, code)
                }
            }
        })
    }

    /** AES-encrypts [data] with [EasyAES] and URL-encodes the result. */
    fun encodeAndUrlEncode(data: String): String = URLEncoder.encode(EasyAES.getInstance().encrypt(data), "UTF-8")

    companion object {
        private val lazyInstance: HttpManager by lazy { HttpManager() }

        @JvmStatic
        fun getInstance(): HttpManager = lazyInstance
    }
}
