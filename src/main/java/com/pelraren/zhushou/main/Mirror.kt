package com.pelraren.zhushou.main

/**
 * Mirror switch, held as an integer flag rather than a boolean.
 */
data class Mirror(
    val enabled: Int
)
