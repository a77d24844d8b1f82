/*
 * A message with a nullable type and data, plus a description that defaults to null.
 */
package com.pelraren.Mirrorscreen.entity

data class Message(
    val type: Int?,
    val data: String?,
    val desc: String? = null
)
