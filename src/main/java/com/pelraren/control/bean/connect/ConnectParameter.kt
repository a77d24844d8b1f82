/*
 * Immutable connection settings: address, TCP flag, timeout, port and optional phone identity,
 * defaulting to zero or null.
 */
package com.pelraren.control.bean.connect

data class ConnectParameter(
    val isTcp: Boolean = false,
    val ip: String,
    val timeout: Int = 0,
    val port: Int = 0,
    val phoneName: String? = "极米App",
    val phoneUid: String? = null,
    val authCode: String? = null
)
