package com.pelraren.utils.ext

/**
 * Returns default for both null and empty strings, so the result is never null.
 */
fun String?.ifEmpty(default: String): String {
    return if (isNullOrEmpty()) default else this
}
