/*
 * A message header that pairs a type code with the length of its data.
 */
package com.pelraren.Mirrorscreen.entity

data class Head(
    val type: Int,
    val dataLength: Int
)
