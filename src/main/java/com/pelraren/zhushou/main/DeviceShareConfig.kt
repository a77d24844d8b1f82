/*
 * Carries one string setting, weixinThumb, as an immutable data value.
 */
package com.pelraren.zhushou.main

data class DeviceShareConfig(
    val weixinThumb: String
)
