/*
 * Plain holder for one health category's texts, timestamp, jump option, child items and background
 * thumbnail.
 */
package com.pelraren.zhushou.devices.health.bean

class HealthCategoryValueBean {

    var detailTitle: String? = null
    var title: String? = null
    var subtitle: String? = null
    var currentTime: Long = 0
    var option: HealthOptionBean? = null
    var childList: List<HealthItemChildBean>? = null
    var bgThumb: String? = null
}
