/*
 * Holds one string setting, weixinThumb, for device sharing.
 */
package com.pelraren.api.model.config

data class DeviceShareConfig(
    val weixinThumb: String
)
