/*
 * Holds device settings as one value: three string-keyed maps plus eight nested config objects,
 * with no logic.
 */
package com.pelraren.api.model.config

import java.util.HashMap

/**
 * Equality covers all eleven fields; val fixes the map references, not the map contents.
 */
data class DeviceConfig(
    val bootConfig: HashMap<String,systemVersion>,
    val deviceShareConfig: DeviceShareConfig,
    val fastToolsConfig: HashMap<String,enableState>,
    val illegalDeviceConfig: HashMap<String,String>,
    val manualConfig: ManualConfig,
    val mirrorConfig: MirrorConfig,
    val photoWallConfig: PhotoWallConfig,
    val shareAuthGuideConfig: ShareAuthGuideConfig,
    val suggestionConfig: SuggestionConfig,
    val tcpConfig: TcpConfig,
    val traceIdConfig: TraceIdConfig
)
