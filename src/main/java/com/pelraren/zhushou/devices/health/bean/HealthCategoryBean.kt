package com.pelraren.zhushou.devices.health.bean

/**
 * One health category as the projector reports it: its key, its name and its value.
 */
class HealthCategoryBean {
    var key: String? = null
    var name: String? = null
    var value: HealthCategoryValueBean? = null
}
