/*
 * Groups eleven configuration objects into one immutable value, each a non-null property set at
 * construction. Generated equals and hashCode combine all eleven fields, so instances compare
 * field by field.
 */
package com.pelraren.zhushou.main

data class ApolloBean(
    val bootConfig: BootConfig,
    val deviceShareConfig: DeviceShareConfig,
    val fastToolsConfig: FastToolsConfig,
    val illegalDeviceConfig: IllegalDeviceConfig,
    val manualConfig: ManualConfig,
    val mirrorConfig: MirrorConfig,
    val photoWallConfig: PhotoWallConfig,
    val shareAuthGuideConfig: ShareAuthGuideConfig,
    val suggestionConfig: SuggestionConfig,
    val tcpConfig: TcpConfig,
    val traceIdConfig: TraceIdConfig
)
