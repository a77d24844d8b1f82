/*
 * Tool entry data: label text, icon resource id, active flag (default false).
 */
package com.pelraren.zhushou.devices.tool.mode

data class ToolResBean(
    val toolText: String,
    val iconRes: Int,
    val active: Boolean = false,
)
