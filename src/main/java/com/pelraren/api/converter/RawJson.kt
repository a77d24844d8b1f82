package com.pelraren.api.converter

/**
 * The body of a response exactly as the server sent it, for callers that parse it themselves.
 */
data class RawJson(val result: String)
