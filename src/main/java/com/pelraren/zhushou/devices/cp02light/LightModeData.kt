/*
 * Immutable holder of brightness, colour temperature and two mode strings, defaulting to zeros and
 * empty strings.
 */
package com.pelraren.zhushou.devices.cp02light

class LightModeData(
    val brightness: Int = 0,
    val colorTemperature: Int = 0,
    val modeValue: String = "",
    val mode: String = ""
)
