/*
 * Mutable mall settings: four optional UrlInfo entries, a host, a timer, a version and
 * per-platform Support entries.
 */
package com.pelraren.api.model.config

/**
 * Every field defaults to null or zero, so an instance can be built with no arguments.
 */
data class Mall(
    var index: UrlInfo? = null,
    var order: UrlInfo? = null,
    var goods: UrlInfo? = null,
    var warranty: UrlInfo? = null,
    var host: String? = null,
    var timer: Long = 0,
    var supportVersion: String? = null,
    var ios: Support? = null,
    var android: Support? = null
)
