/*
 * Wraps a single integer enabled value, compared by value.
 */
package com.pelraren.zhushou.main

data class Scale(
    val enabled: Int
)
