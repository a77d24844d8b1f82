/*
 * A data class for one grid entry: title, selection flag, style, and a fixed value.
 */
package com.pelraren.zhushou.devices.tool.mode

data class ModeItem(var title: String, var isSelected: Boolean, var style: String, val value: String)
