package com.pelraren.zhushou.devices.health.bean

/**
 * One choice of a selection row; selected is "1" when chosen.
 */
class HealthSelectItemBean {
    var text: String? = null
    var thumb: String? = null
    var selected: String? = null
}
