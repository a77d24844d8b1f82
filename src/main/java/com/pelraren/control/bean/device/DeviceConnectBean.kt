/*
 * Carries a connection flag with an error code and an optional error message.
 */
package com.pelraren.control.bean.device

data class DeviceConnectBean(
    var isConnected: Boolean = false,
    var errCode: Int = 0,
    var errMsg: String? = null
)
