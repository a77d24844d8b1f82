/*
 * Mutable effect entry with a name, description, value, style and a selected flag.
 */
package com.pelraren.zhushou.devices.tool.atmosphere

class Effect(
    var name: String = "",
    var desc: String = "",
    var value: String = "",
    var style: String = "",
    var isSelected: Boolean = false
)
