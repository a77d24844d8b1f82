package com.pelraren.database.bean.device

/**
 * 功能描述： 功能item
 **/
data class FeatureItem(
    var value: String,
    var key: String,
    var pkg: String,
    var valueType: String? = null,
    var supportState: String? = null,
    var supportSet: String? = null,
    var uiParent: String? = null,
    var category: MutableList<FeatureItem>? = null,
    var name: String? = null,
    var curChildItem: String? = null,
    var isSelected: Boolean = false
)
