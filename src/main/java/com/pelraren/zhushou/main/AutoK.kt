/*
 * Holds a single integer named enabled; the data class generates equality and copy.
 */
package com.pelraren.zhushou.main

data class AutoK(
    val enabled: Int
)
