/*
 * A data class for a color entry: icon, title, selection flag, style, and a fixed value.
 */
package com.pelraren.zhushou.devices.tool.mode

data class ColorItem(
    var icon: Int,
    var title: String,
    var isSelected: Boolean,
    var style: String,
    val value: String
)
