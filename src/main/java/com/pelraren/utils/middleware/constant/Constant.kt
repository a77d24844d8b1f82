/*
 * Gathers string keys, a storage root path, a package name and boolean switches in one object so
 * callers share the same literals.
 */
package com.pelraren.utils.middleware.constant

object Constant {

    const val STORAGE_INTERIOR = "/storage/emulated/0"

    const val PKG_PELRAREN_MUSIC = "com.pelraren.doubanfm"

    const val FLAG_BATTERYVALUE = "batteryvalue"

    const val TYPE_HUMAN_DETECT_GLOBAL = "1"    // 全局检测

    const val TYPE_HUMAN_DETECT_CHILD = "0"     // 子检测

    const val FEATURE_SUPPORT_HUMAN_DETECT_TYPE = "support_human_detect_type"
    const val FEATURE_SUPPORT_HUMAN_DETECT_MODE = "support_human_detect_mode"
    const val FEATURE_SUPPORT_AUTO_ENVIRONMENT_LIGHT = "support_ambient_light"
    const val FEATURE_SUPPORT_AIPQ_MODE = "support_aipq_mode"

    const val FLAG_ADAPTER_INSERT_DETECT = "adapter_insert_detect"

    const val PROP_NETWORK_ENABLE = "launcher.networktip.enable"

    /**
     * The only mutable member: it starts false and any code may set it, so every reader sees the
     * value last written.
     */
    var SUPPORT_BATTERY = false

    /**
     * A plain val rather than const, so it is read through the object's getter instead of being
     * inlined where it is used.
     */
    val MIDDLEWARE_STOP = true
    
    const val MIDDLEWARE_ENABLE = true      //是否启用中间件服务
}
