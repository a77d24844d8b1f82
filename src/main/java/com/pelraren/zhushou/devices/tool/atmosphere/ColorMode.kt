/*
 * Carries the current ambient color and mode parsed from the device status JSON.
 */
package com.pelraren.zhushou.devices.tool.atmosphere

class ColorMode(
    val color: String = "",
    val mode: String = ""
)
