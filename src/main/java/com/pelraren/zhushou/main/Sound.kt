/*
 * Holds a single integer enabled value, compared by value.
 */
package com.pelraren.zhushou.main

data class Sound(
    val enabled: Int
)
