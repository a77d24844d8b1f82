/*
 * A Serializable data class whose generated equals, hashCode and copy cover only ip, type and mac.
 * The other properties are body vars outside those members, so two devices with equal ip, type and
 * mac compare equal whatever else differs.
 */
package com.pelraren.database.bean.device

import java.io.Serializable

/**
 * 描述 ：添加设备数据类
 */

data class GMDevice(
    var ip: String? = null,
    var type: String? = null,
    var mac: String? = null,
) : Serializable {
    var pid: String? = null
    var name: String? = null
    var productName: String? = null
    var maxVolume = 0
    var currentVolume = 0
    var versionCode = 0
    var apiVersion: String? = null
    var bluetoothMacAddress: String? = null
    var device: String? = null
    var leboNfcUid: String? = null
    var isTcp = false
    var tcpPort = 0
    var isThreeDEnbaled = false

    /**
     * Replaces the generated toString, which would print only ip, type and mac, so that body
     * properties such as pid, name and tcpPort also appear.
     */
    override fun toString(): String {
        return "GMDevice(ip=$ip, type=$type, mac=$mac, pid=$pid, name=$name, productName=$productName, maxVolume=$maxVolume, currentVolume=$currentVolume, versionCode=$versionCode, apiVersion=$apiVersion, bluetoothMacAddress=$bluetoothMacAddress, device=$device, leboNfcUid=$leboNfcUid, isTcp=$isTcp, tcpPort=$tcpPort)"
    }
}
