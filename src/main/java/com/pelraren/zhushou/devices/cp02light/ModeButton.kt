/*
 * Describes one light mode menu entry. LightCustomDialog matches value against the current mode,
 * requires a non-empty category and sizes its sliders from the min/max limits. Limits default to
 * 0, and a null limit leaves the slider unchanged.
 */
package com.pelraren.zhushou.devices.cp02light

import com.pelraren.database.bean.device.FeatureItem

data class ModeButton(
    var category:MutableList<FeatureItem>? = null,
    var value:String? = null,
    var valueType:String? = null,
    var key:String? = null,
    var name:String? = null,
    var isOn: Boolean = false,
    var isSelect: Boolean = false,
    var res: LightButtonRes? = null,
    var brightnessMax: Int?=0,
    var brightnessMin: Int?=0,
    var colorTempMax: Int? = 0,
    var colorTempMin: Int? = 0
)
