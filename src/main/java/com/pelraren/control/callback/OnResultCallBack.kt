/*
 * Untyped result callback, so implementers must cast the received object themselves.
 */
package com.pelraren.control.callback

interface OnResultCallBack {
    fun result(obj: Any)

}
