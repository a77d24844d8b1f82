/*
 * Single-method callback that reports a boolean state to its implementer.
 */
package com.pelraren.control.callback

interface OnStateCallBack {
    fun state(isR: Boolean)

}
