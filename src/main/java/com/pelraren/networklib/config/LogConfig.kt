/*
 * Integer codes naming four levels of request and response logging detail.
 */
package com.pelraren.networklib.config

object LogConfig {
    const val BODY: Int = 0 //发送和接收的标头和正文
    const val NONE: Int = 1 //不要记录请求或响应的日志
    const val BASIC: Int = 2 //请求和响应行的日志
    const val HEADERS: Int = 3 //请求和响应的标头的日志
}
