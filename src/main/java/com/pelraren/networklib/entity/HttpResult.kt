package com.pelraren.networklib.entity

/**
 * The {code, msg, data} envelope of a response; code 200 means success.
 */
data class HttpResult<T>(
    val code: Int,
    val msg: String? = null,
    val data: T? = null
)
