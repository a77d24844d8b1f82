package com.pelraren.network.retrofit

import java.io.IOException

/**
 * A failed call: [code] is the business code of the envelope (or the HTTP status, or the name of
 * the failure), [msg] the server's message and [response] the raw body when there was one.
 */
class HttpError @JvmOverloads constructor(
    message: String?,
    val code: String,
    val msg: String? = null,
    val response: String? = null,
    cause: Throwable? = null
) : IOException(message, cause) {

    /** The text to show the user: the server's message, or the failure's. */
    val tip: String? get() = msg?.takeIf { it.isNotEmpty() } ?: message

    override fun toString(): String = "HttpError(code=$code, message=$message, msg=$msg)"
}
