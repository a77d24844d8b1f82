/*
 * Holds the mall URLs, host, timer and per-platform version strings; every field is nullable, so
 * any of them may arrive as null.
 */
package com.pelraren.api.model.config

data class MallH5ConfigBean(
    val android: String?,
    val androidAppVersion: String?,
    val androidSystemVersion: String?,
    val goodsUrl: String?,
    val host: String?,
    val ios: String?,
    val iosAppVersion: String?,
    val orderUrl: String?,
    val timer: String?,
    val url: String?
)
