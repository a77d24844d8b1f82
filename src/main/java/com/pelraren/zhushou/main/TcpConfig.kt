/*
 * Immutable TCP settings: per-platform sections, a disabled-devices map and an Int enabled value.
 */
package com.pelraren.zhushou.main

import com.pelraren.api.model.config.Ios

data class TcpConfig(
    val android: Android,
    val disabledDevicesMap: DisabledDevicesMap,
    val enabled: Int,
    val ios: Ios
)
