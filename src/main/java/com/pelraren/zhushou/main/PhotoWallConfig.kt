package com.pelraren.zhushou.main

/**
 * Photo wall template settings: an edit description and the most templates allowed.
 */
data class PhotoWallConfig(
    val templateEditDesc: String,
    val templateMaxCount: Int
)
