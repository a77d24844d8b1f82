/*
 * Holds a numeric code and a message as one immutable value.
 */
package com.pelraren.networklib.entity

data class ConverterResult(val code: Int, val msg: String)
