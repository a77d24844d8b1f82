package com.pelraren.zhushou.main

/**
 * Manual settings: the supported-device map and the web page address.
 */
data class ManualConfig(
    val supportDeviceMap: SupportDeviceMap,
    val webUrl: String
)
