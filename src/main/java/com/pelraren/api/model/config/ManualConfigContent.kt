package com.pelraren.api.model.config

/**
 * One device model's entry of ManualConfig.supportDeviceMap: the query appended to webUrl.
 */
data class ManualConfigContent(
    var query: String? = null
)
