/*
 * Holds a model string and three nullable configuration values whose setters are private, so only
 * this class can assign them.
 */
package com.pelraren.zhushou.devices.cp02light

class LightModeConfig(val model: String = "") {
    var signal: List<Signal>? = null
        private set
    var lightModeData: List<LightModeData>? = null
        private set
    var systemMemoryInfo: SystemMemoryInfo? = null
        private set
}
