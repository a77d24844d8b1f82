/*
 * Holds one device's reported identity, network, Bluetooth, version, memory, storage, online and
 * mode details as mutable properties, with a nested type for a TCP flag and a port.
 */
package com.pelraren.api.model.device

/**
 * Only androidVersion and deviceModule may be null; every other field must be given a value.
 */
data class IotDeviceBean(
    var userId: Int,
    var openId: String,
    var serialNo: String,
    var intranetIp: String,
    var ssid: String,
    var bluetoothMacAddress: String,
    var bluetoothName: String,
    var tvVersion: String,
    var systemVersion: String,
    var androidVersion: String?,
    var gmuiVersion: String,
    var inuiVersion: String,
    var memoryInfo: String,
    var maxStorageSpace: String,
    var wifiMac: String,
    var isOnline: Boolean,
    var deviceMode: String,
    var features: String,
    var deviceModule: String?
)
{
    /**
     * Both values are nullable, so readers must handle a missing TCP flag or port.
     */
    data class Features(val isTcp:Boolean?,val port:Int?)
}
