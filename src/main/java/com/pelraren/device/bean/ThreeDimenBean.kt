package com.pelraren.device.bean

/**
 * 3D 信号相关信息
 *
 * */
data class ThreeDimenBean(
    val name: String,
    val value: Int,
    val weight: Int,
    val is3dTo2d: Boolean = false
)
