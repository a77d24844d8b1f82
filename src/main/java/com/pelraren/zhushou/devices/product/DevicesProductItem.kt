/*
 * Holds the display fields of one product, each defaulting to an empty string.
 */
package com.pelraren.zhushou.devices.product

data class DevicesProductItem(
    var name: String = "",
    var mediumImage: String = "",
    var largeImage: String = "",
    var sn: String = "",
    var pelrarenProductName: String = ""
)
