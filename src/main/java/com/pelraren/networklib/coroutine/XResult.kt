/*
 * Holds a request outcome as either Success with data or Error with a throwable. Error is typed
 * Nothing, so it fits any XResult<T>.
 */
package com.pelraren.networklib.coroutine

sealed class XResult<out T> {
    data class Success<out T>(val data: T) : XResult<T>()
    data class Error(val throwable: Throwable) : XResult<Nothing>()


    /**
     * The when covers both subclasses, so it needs no else branch.
     */
    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[throwable=$throwable]"
        }
    }
}
