/*
 * A single-method callback through which IMStateManager hands event data outward.
 */
package com.pelraren.im.helper

interface IMStateCallback {
    fun invokeAndKeepAlive(data: Any?)
}
