package com.pelraren.device.bean

/**
 * 图像模式信息.
 * 包含: 模式名称; 模式值; 显示权重.
 * */
data class PicModeBean (
    val name: String,
    val value: Int,
    val weight: Int
)
