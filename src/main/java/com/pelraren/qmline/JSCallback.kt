/*
 * Single-method callback with a nullable untyped payload, usable as a lambda.
 */
package com.pelraren.qmline

fun interface JSCallback {
    fun invoke(data: Any?)
}
