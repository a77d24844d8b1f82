/*
 * Holds two optional string lists, one for colors and one for modes.
 */
package com.pelraren.zhushou.devices.tool.atmosphere

class ColorsModes(
    val colors: ArrayList<String>? = null,
    val mode: ArrayList<String>? = null
)
