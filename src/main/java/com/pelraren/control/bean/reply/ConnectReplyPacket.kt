/*
 * Reply to a connect request, filled from JSON by PacketFactory for action 10000, so property
 * names must match the reply's keys.
 */
package com.pelraren.control.bean.reply

class ConnectReplyPacket : Packet() {
    var action: Int = 0
    var msgid: String? = null
    var deviceInfo: DeviceInfoBean? = null

    /**
     * Describes the projector; any key missing from the reply leaves its property null or 0.
     */
    class DeviceInfoBean {
        var ipaddress: String? = null
        var devicetype: String? = null
        var mac: String? = null
        var versioncode: Int = 0
        var device: String? = null
        var productName: String? = null
        var pid: String? = null
        var bluetoothMacAddress: String? = null
        var maxVolume: Int = 0
        var currentVolume: Int = 0
        var apiVersion: String? = null
    }

    /**
     * Shows only action, deviceInfo's ipaddress (null if deviceInfo is missing) and realIP, which
     * PacketFactory copies from the raw packet.
     */
    override fun toString(): String = "ConnectReplyPacket(action=$action, ip=${deviceInfo?.ipaddress}, realIP=$realIP)"
}
