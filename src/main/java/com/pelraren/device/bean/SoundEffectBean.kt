package com.pelraren.device.bean

/**
 * 音效信息.
 * 包含: 模式名称; 模式值; 显示权重.
 * */
data class SoundEffectBean(
    val name: String,
    val value: Int,
    val weight: Int
)
