/*
 * Declares a contract for receiving an optional result callback that takes Any.
 */
package com.pelraren.frame.base.ext.fragment

interface RouterCallback {
    fun setCallback(callback: ((Any) -> Unit)? = null)
}
