package com.pelraren.api.model.device

/**
 * Every field is nullable and defaults to null, so callers must handle missing colours, animation
 * or background.
 */
data class Scene(
    var start: String? = null,//色值
    var end: String? = null,//色值
    var ani: String? = null,//文案的动画，水平运行，从左到右
    var bg: String? = null//背景图片
)
