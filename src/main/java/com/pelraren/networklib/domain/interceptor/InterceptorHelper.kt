/*
 * Builds and attaches OkHttp interceptors: a logging interceptor whose output is cut into chunks
 * before going to Log.i, a HeaderInterceptor with switchable logging, and helpers that add
 * application and network interceptors to an OkHttpClient.Builder. getLogInterceptor returns null
 * when logging is off, and addNetworkInterceptors ignores a null argument, so its result can be
 * passed straight through.
 */
package com.pelraren.networklib.domain.interceptor

import com.pelraren.log.Log
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 拦截器构建帮助类
 */
object InterceptorHelper {
    /**
     * 将过长的日志按固定长度分段输出
     * @param tag String
     * @param veryLongString String
     */
    private fun createLog(tag: String?, veryLongString: String) {
        // Each chunk holds 2001 minus the tag length characters; e.g. tag "Net" gives 1998, so a
        // 4000-char message gives maxCount 3999/1998 = 2 and chunks [0,1998), [1998,3996),
        // [3996,4000); an empty message still logs one empty chunk.
        val maxStrLength: Int = 2001 - (tag?.length ?: 0)
        //长度除以固定长度
        val maxCount = (veryLongString.length - 1).coerceAtLeast(0) / maxStrLength
        //循环判断次数
        for (i in 0..maxCount) {
            //需要截取的长度和初始值
            val start = i * maxStrLength
            var end = (i + 1) * maxStrLength
            if (end > veryLongString.length) {
                end = veryLongString.length // 判断最后一次
            }
            val finalTag: String = tag ?: "createLog"
            Log.i(finalTag, veryLongString.substring(start, end))
        }
    }

    @JvmStatic
    fun getLogInterceptor(
        isOpenLog: Boolean,
        tag: String?,
        level: Int
    ): HttpLoggingInterceptor? {
        if (!isOpenLog) {
            return null
        }
        return HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                createLog(tag,message)
            }
        }).apply {
             // Numeric level mapping: 0 and any unknown value give BODY, 1 NONE, 2 BASIC, 3
             // HEADERS.
             val logLevel = when (level) {
                0 -> HttpLoggingInterceptor.Level.BODY
                1 -> HttpLoggingInterceptor.Level.NONE
                2 -> HttpLoggingInterceptor.Level.BASIC
                3 -> HttpLoggingInterceptor.Level.HEADERS
                else-> HttpLoggingInterceptor.Level.BODY
            }
            this.level = logLevel
        }
    }

    @JvmStatic
    fun getHeaderInterceptor(isOpenLog: Boolean, tag: String?): HeaderInterceptor{
        // Made with logging off too, as it adds the configured headers; it then logs nothing.
        return HeaderInterceptor().setLogTag(tag).setOpenLog(isOpenLog)
    }


    @JvmStatic
    fun addInterceptors(builder: OkHttpClient.Builder, interceptors: ArrayList<Interceptor>?) {
        if (interceptors == null || interceptors.size<=0) {
            return
        }
        // Null entries are skipped and the rest are added in list order, the order OkHttp then
        // runs them.
        interceptors.filterNotNull().forEach { interceptor ->
            builder.addInterceptor(interceptor)
        }
    }

    @JvmStatic
    fun addNetworkInterceptors(
        builder: OkHttpClient.Builder,
        interceptors: Interceptor?
    ) {
        if(interceptors == null) {
            return
        }
        builder.addNetworkInterceptor(interceptors)
    }
}
