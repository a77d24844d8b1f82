package com.pelraren.zhushou.set.help

/**
 * Model for the service row; the adapter reads none of these fields.
 */
class HelpServiceItem{
    var serviceIcon: Int? = 0
    var serviceTitle: String? = null
    var callIcon: Int? = 0
    var callTitle: String? = null
}
