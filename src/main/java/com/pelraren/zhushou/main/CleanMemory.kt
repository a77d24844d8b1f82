/*
 * Wraps one integer setting named enabled in an immutable data value.
 */
package com.pelraren.zhushou.main

data class CleanMemory(
    val enabled: Int
)
