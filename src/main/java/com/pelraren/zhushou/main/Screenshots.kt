/*
 * Immutable holder of an integer enabled value, any Int accepted.
 */
package com.pelraren.zhushou.main

data class Screenshots(
    val enabled: Int
)
