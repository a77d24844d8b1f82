package com.pelraren.api.model.config

import com.pelraren.api.model.config.ImConfigBean.File

/**
 * 图片配置类
 */

data class ImageUrl(
    val file: File,
    val height: Int, //高度
    val width: Int//宽度
)
