package com.pelraren.zhushou.main

/**
 * Local source tool switch, held as an integer flag like the other tools.
 */
data class LocalSource(
    val enabled: Int
)
