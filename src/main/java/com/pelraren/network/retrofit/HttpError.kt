package com.pelraren.network.retrofit

import java.io.IOException

class HttpError @JvmOverloads constructor(
    message: String?,
    val code: String,
    val msg: String? = null,
    val response: String? = null,
    cause: Throwable? = null
) : IOException(msg?.takeIf { it.isNotEmpty() } ?: message, cause) {

    /** The text to show the user: the server's message, or the failure's. */
    val tip: String? get() = msg?.takeIf { it.isNotEmpty() } ?: message

    override fun toString(): String = "HttpError(code=$code, message=$message, msg=$msg)"
}
