package com.pelraren.bean

/**
 * Thumb colours of a slider for its enabled and disabled states, as colour strings.
 */
data class SliderThumbData(
    var enableColor: String? = null,
    var disableColor: String? = null
)
