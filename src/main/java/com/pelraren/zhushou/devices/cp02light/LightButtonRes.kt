/*
 * Holds a mode button's label and its on, off and selected drawables, all optional.
 */
package com.pelraren.zhushou.devices.cp02light

import android.graphics.drawable.Drawable

class LightButtonRes(
    val desc: String? = null,
    val iconOn: Drawable? = null,
    val iconOff: Drawable? = null,
    val iconSelect: Drawable? = null
) {
}
