/*
 * Groups the Android and Ios settings with an Int enabled flag and an untyped, nullable map.
 */
package com.pelraren.api.model.config

data class TcpConfig(
    val android: Android,
    val disabledDevicesMap: Any?,
    val enabled: Int,
    val ios: Ios
)
