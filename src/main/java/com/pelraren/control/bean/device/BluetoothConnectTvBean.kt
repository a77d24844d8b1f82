/*
 * Holds the values for connecting a TV over Bluetooth, all mutable and nullable.
 */
package com.pelraren.control.bean.device

data class BluetoothConnectTvBean(
    var sn: String? = null,
    var sense: String? = null,
    var ssid: String? = null,
    var password: String? = null,
    var phoneUid: String? = null,
    var phoneName: String? = null,
)
