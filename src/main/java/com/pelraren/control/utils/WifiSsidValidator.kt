/*
 * Decides whether an SSID counts as a real network name: after trimming, it must be non-blank, not
 * the NOT_CONNECTED placeholder, and free of "unknown ssid".
 */
package com.pelraren.control.utils

object WifiSsidValidator {
    private const val NOT_CONNECTED = "\u672a\u8fde\u63a5"

    /**
     * [ssid] 去除首尾空白后非空、不等于「未连接」占位且不含 "unknown ssid" 时视为有效（忽略大小写）。
     */
    fun isValid(ssid: String?): Boolean =
        !ssid.isNullOrBlank() &&
            !ssid.trim().equals(NOT_CONNECTED, ignoreCase = true) &&
            !ssid.trim().contains("unknown ssid", ignoreCase = true)
}
