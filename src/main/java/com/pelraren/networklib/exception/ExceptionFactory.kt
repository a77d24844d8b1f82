/*
 * Checks arguments and throws NullPointerException when a value is missing, using the caller's
 * tips as the message when present.
 */
package com.pelraren.networklib.exception

object ExceptionFactory {

    @Throws(NullPointerException::class)
    @JvmStatic
    fun checkStringIsNotNull(parameter: String?, tips: String?) {
        // An empty string fails the check just like null.
        if (parameter != null && parameter.isNotEmpty()) {
            return
        }
        // 提示信息不为空时带上提示信息抛出异常
        if (tips != null && tips.isNotEmpty()) {
            throwNullPointerException(tips)
        }
        throwNullPointerException(tips)
    }

    @Throws(NullPointerException::class)
    @JvmStatic
    fun checkParameterIsNotNull(parameter: Any?, tips: String?) {
        if (parameter != null) {
            return
        }
        // 提示信息不为空时带上提示信息抛出异常
        if (tips != null && tips.isNotEmpty()) {
            throwNullPointerException(tips)
        }
        throwNullPointerException(tips)
    }

    private fun throwNullPointerException(tips: String?): Nothing {
        // An empty tips string gives an exception with no message, the same as null.
        val message: String? = if (tips.isNullOrEmpty()) null else (tips)
        if (message != null) {
            throw NullPointerException(message)
        } else {
            throw NullPointerException()
        }
    }
}
