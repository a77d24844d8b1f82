/*
 * Checks whether a URL answers a single GET with status 200.
 */
package com.pelraren.frame.base.utils

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * @Function: 网络通信相关工具方法
 */
object HttpUtils {
    /**
     * 检测后台地址是否可以访问
     *
     * @return 地址不可用--false 可用--true
     */
    fun httpAvailable(url: String): Boolean {
        val connection: HttpURLConnection
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.doOutput = false
            connection.doInput = true
            connection.requestMethod = "GET"
            connection.useCaches = false
            connection.instanceFollowRedirects = true
            // The connect and read timeouts share the same limit.
            connection.connectTimeout = 3000
            connection.readTimeout = 3000
            // This call blocks the calling thread, and Android rejects network access on the main
            // thread.
            connection.connect()
            val responseCode: Int = connection.responseCode
            // Redirects are followed, so a redirect that ends in 200 counts as available, while
            // any other final code returns false.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                connection.disconnect()
                return true
            }
            connection.disconnect()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }
}
