/*
 * Slider colours for enabled and disabled states, each given as a start and an end colour string.
 */
package com.pelraren.bean

data class SliderColorData(
    var enableColor: ColorData? = null,
    var disableColor: ColorData? = null
) {
    data class ColorData(var start: String = "", var end: String = "")
}
