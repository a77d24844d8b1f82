package com.pelraren.bean

/**
 * Progress colours of a slider for its enabled and disabled states, each a start-to-end gradient
 * of colour strings such as "#RRGGBB".
 */
data class SliderColorData(
    var enableColor: ColorData? = null,
    var disableColor: ColorData? = null
) {
    data class ColorData(var start: String = "", var end: String = "")
}
