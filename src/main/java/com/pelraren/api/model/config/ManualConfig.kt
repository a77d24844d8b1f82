/*
 * Pairs one web link with content looked up by device model key.
 */
package com.pelraren.api.model.config

data class ManualConfig(
    var webUrl: String,// 网页链接
    var supportDeviceMap: HashMap<String, ManualConfigContent>// key 设备型号
)
