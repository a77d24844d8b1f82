/*
 * A data class with a value and its maximum, disable and hide flags (hide defaults to false).
 */
package com.pelraren.zhushou.devices.tool.mode

data class RgbItem(
    val title: String,
    val value: Int,
    val maxValue: Int,
    val disable: Boolean,
    val style: String,
    val key: String,
    val hide: Boolean = false,
)
