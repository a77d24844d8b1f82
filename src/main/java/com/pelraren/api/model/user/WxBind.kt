/*
 * Holds a response code and message with an untyped data payload of type Any.
 */
package com.pelraren.api.model.user

data class WxBind(
    val code: String,
    val data: Any,
    val message: String
)
