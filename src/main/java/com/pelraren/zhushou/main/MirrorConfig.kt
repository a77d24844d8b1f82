package com.pelraren.zhushou.main

/**
 * Mirroring lists of phone models and user ids.
 */
data class MirrorConfig(
    val phoneModel: List<String>,
    val uid: List<String>
)
