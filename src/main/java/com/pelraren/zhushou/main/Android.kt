/*
 * Wraps one supportVersion string in an immutable data class with generated equality.
 */
package com.pelraren.zhushou.main

data class Android(
    val supportVersion: String
)
