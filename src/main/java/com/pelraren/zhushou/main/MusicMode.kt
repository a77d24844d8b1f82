package com.pelraren.zhushou.main

/**
 * Music mode switch, held as an integer flag rather than a boolean.
 */
data class MusicMode(
    val enabled: Int
)
