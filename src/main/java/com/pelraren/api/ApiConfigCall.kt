/*
 * Rewrites each outgoing request before passing it to the wrapped call factory. It picks the
 * target URL, cleans and fills in headers, and collects the request's parameters into one
 * key-sorted map. It then signs that map and, for POST and PUT, can rebuild the body from it.
 * Control values arrive as request headers ("url", "BaseUrl", "header", "SignType", "BodyType"),
 * so each endpoint steers the rewrite through its own headers. Order matters: parameters are read
 * from the original body or URL and signed before the body is replaced, so in inParam mode the
 * sent JSON holds exactly the signed entries.
 */
package com.pelraren.api

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.parser.Feature
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import java.util.Date
import java.util.Locale
import java.util.SortedMap
import java.util.TreeMap

/**
 * hostMap keys have the form "BaseUrl:<value>", matching a request's BaseUrl header value; headers
 * are the common ones added only when a request has no "header" override.
 */
class ApiConfigCall(
    private val delegate: Call.Factory,      //网络请求代理类
    private val hostMap: Map<String, String>?,//host设置
    private var headers: Map<String, String>?,       //公共header数据
) : Call.Factory {

    companion object {
        const val HEADER_ALL_URL = "url" //设置全部Url
        const val HEADER_ALL_HEADER = "header" //设置全部Header
        const val HEADER_BASE_URL = "BaseUrl" //设置域名

        private const val HEADER_SIGN_TYPE = "SignType"
        private const val HEADER_BODY_TYPE = "BodyType"

        /**
         * These are whole "name:value" header lines, while newCall reads only the value under the
         * SignType name, such as "inParam".
         */
        const val HEADER_SIGN_TYPE_ABLE = "$HEADER_SIGN_TYPE:able"    //设置当前接口需要验签，放到header里
        const val HEADER_SIGN_TYPE_DISABLE = "$HEADER_SIGN_TYPE:disable"    //设置当前接口不需要验签
        const val HEADER_SIGN_TYPE_IN_PARAM = "$HEADER_SIGN_TYPE:inParam"   //设置当前接口需要验签，放到参数里
    }

    override fun newCall(request: Request): Call {
        val newBuilder = request.newBuilder()
        var url = request.header(HEADER_ALL_URL)
        //强制设置全局Url
        if (url != null) {
            // A "url" header replaces the whole URL, and the BaseUrl lookup is then skipped.
            newBuilder.url(url.toHttpUrl())
        } else {
            //根据key 设置不同的HOST
            url = request.header(HEADER_BASE_URL)
            if (url != null) {
                if (!hostMap.isNullOrEmpty()) {
                    val key = HEADER_BASE_URL + ":" + url
                    if (hostMap.containsKey(key)) {
                        val newHost = hostMap[key]
                        if (newHost != null) {
                            val newUrl = request.url.toString().replaceFirst(
                                request.url.resolve("/")!!.toString().removeSuffix("/"),
                                newHost
                            )
                            newBuilder.url(newUrl.toHttpUrl())
                        }
                    }
                }
            }
        }

        // Drops each header name whose value is empty (for repeated names OkHttp returns the last
        // value), so a header set to "" is never sent.
        for (name in request.headers.names()) {
            val value = request.headers[name]   //移除空 Header
            if (value == null || value.length == 0) {
                newBuilder.removeHeader(name)
            }
        }

        //设置自定义Header
        val header = request.header(HEADER_ALL_HEADER)
        if (!header.isNullOrEmpty()) {
            newBuilder.removeHeader(HEADER_ALL_HEADER)

            // The value is parsed as a JSON object. Each entry replaces any header of the same
            // name, and in this branch the common headers are not added at all.
            val hashMap: HashMap<*, *> = JSON.parseObject(header, HashMap::class.java)
            for ((key, value) in hashMap) {
                newBuilder.header(key.toString(), value.toString())
            }
        } else {
            //添加公共header
            for ((key, value) in getCommonHeaders()) {
                newBuilder.header(key, value)
            }
        }

        //获取参数
        val body = request.body
        // The TreeMap keeps parameters sorted by key for signing; a repeated key keeps its last
        // value.
        val newParamsMap: SortedMap<String, Any?> = TreeMap()

        if (("POST" == request.method || "PUT" == request.method) && body != null) {
            if (body is FormBody) {
                val oldFormBody: FormBody = body
                for (i in 0 until oldFormBody.size) {
                    newParamsMap[oldFormBody.name(i)] = oldFormBody.value(i)
                }
            } else {
                //判断是否使用json格式的参数(Post)
                val isJson = isJson(body.contentType())
                if (isJson) {
                    // Nested JSON arrives as fastjson JSONObject and JSONArray values, which the
                    // ApiUtils sort helpers handle separately. If reading or parsing fails, the
                    // map gets no body parameters, but the request is still signed and sent.
                    // Bodies that are neither form nor JSON add no parameters.
                    runCatching {
                        val oldJsonParams = JSON.parseObject(
                            bodyToString(body), LinkedHashMap::class.java,
                            Feature.OrderedField
                        ) as LinkedHashMap<String, Any>
                        newParamsMap.putAll(oldJsonParams)
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
        } else if ("GET" == request.method) {
            //判断是否有参数
            if (request.url.querySize > 0) {
                for (i in 0 until request.url.querySize) {
                    newParamsMap[request.url.queryParameterName(i)] =
                        request.url.queryParameterValue(i)
                }
            }
        }

        //设置按什么方式加密
        when (request.header(HEADER_SIGN_TYPE)) {
            "disable" -> {
                //不做验签
            }
            "inParam" -> {
                //参数加验签
                val timestamp = Date().time
                // In this mode timestamp and sign become ordinary parameters, and the signature
                // covers all parameters plus timestamp with every value turned to a string. For
                // GET they are appended to the query. For POST and PUT they reach the server only
                // through the JSON body rebuilt below.
                newParamsMap["timestamp"] = timestamp
                val sign = ApiUtils.md5sign(Gson().toJson(ApiUtils.sortKeyToString(newParamsMap)))
                newParamsMap["sign"] = sign
                if ("GET" == request.method) {
                    newBuilder.url(
                        newBuilder.build().url.newBuilder()
                            .addQueryParameter("timestamp", timestamp.toString())
                            .addQueryParameter("sign", sign.toString())
                            .build()
                    )
                }
            }
            else -> {
                //默认加验签方式
                val signMaptoRequestMap = ApiUtils.sortKey(newParamsMap)
                val timestamp = Date().time
                signMaptoRequestMap["timestamp"] = timestamp

                //加到Header里面去
                newBuilder.addHeader("timestamp", timestamp.toString())
                // The argument is a TreeMap, so the String-returning sortKey overload runs here.
                newBuilder.addHeader("sign", ApiUtils.md5sign(ApiUtils.sortKey(signMaptoRequestMap)))
            }
        }

        // With no BodyType header the body is rebuilt as JSON, so a form POST is also sent as
        // JSON. Any other BodyType value keeps the original body, and methods other than POST and
        // PUT keep theirs in every case.
        when (request.header(HEADER_BODY_TYPE) ?: "json") {
            "json" -> {
                //使用json格式的参数(Post)
                if ("POST" == request.method) {
                    val json = Gson().toJson(newParamsMap)
                    newBuilder.post(
                        json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    )
                } else if ("PUT" == request.method) {
                    val json = Gson().toJson(newParamsMap)
                    newBuilder.put(
                        json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    )
                }

            }
        }

        return delegate.newCall(newBuilder.build())
    }

    /**
     * Configured headers go in first, so channel and platform always overwrite entries of the same
     * name.
     */
    private fun getCommonHeaders(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        headers?.let { hashMap.putAll(it) }

        hashMap["channel"] = "superApp"
        hashMap["platform"] = "Android"
        return hashMap
    }

    /**
     * 判断是否使用json格式
     *
     * @param mediaType 请求内容
     * @return true：使用Json格式<br></br>
     * false：不使用Json格式
     */
    private fun isJson(mediaType: MediaType?): Boolean {
        // Matches any subtype containing "json" in any case, e.g. application/vnd.api+json; a
        // missing content type counts as not JSON.
        return if (mediaType == null) false else mediaType.subtype?.lowercase(Locale.getDefault())?.contains("json") == true
    }

    /**
     * 转换RequestBody 获取参数
     * @param body 请求内容
     * @return 请求内容
     */
    private fun bodyToString(body: RequestBody): String {
        try {
            // Copies the body into an in-memory buffer to read it as UTF-8 text; on any exception
            // the result is an empty string.
            val buffer = Buffer()
            body.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: Exception) {

        }
        return ""
    }

}
