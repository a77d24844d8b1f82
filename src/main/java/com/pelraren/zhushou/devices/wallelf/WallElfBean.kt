package com.pelraren.zhushou.devices.wallelf

/**
 * desc   : 精灵画像bean类
 */
data class WallElfBean(
    val id: Int,
    val isDefault: Boolean,
    val originImageUrl: String,
    val jumpAnimeUrl: String,
    val runAnimeUrl: String,
    var isSelected: Boolean,
)
