/*
 * Two static config entries, each pairing a lookup key string with a Chinese description.
 */
package com.evmenex.mirror.gimicast

enum class MirrorStaticConfigEnum(val key: String, val desc: String) {
    CONFIG_KEY_SUPPORT_FEATURE_LIST("CONFIG_KEY_SUPPORT_FEATURE_LIST", "极米投屏支持的Feature列表"),

    CONFIG_KEY_RESOLUTION_AND_FPS(
        "CONFIG_KEY_RESOLUTION_AND_FPS",
        "极米Android镜像的分辨率和帧率数据"
    ),

}
