/*
 * Holds one grid entry: display name, icon, key, entry type and state flags.
 */
package com.pelraren.zhushou.devices.tool.smart

data class SmartToolItem(
    var name: String,
    var icon: Any,
    var key: String,
    var type: String,
    var active: Boolean = false,
    var isEditing: Boolean = false,
    var isNew: Boolean = false,
    var isHomeTool: Boolean = false,
)
