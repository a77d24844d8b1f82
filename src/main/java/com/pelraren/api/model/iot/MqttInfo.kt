/*
 * Groups eight required, non-null strings for an MQTT link: channel host, device AES key and
 * vector, IoT identifiers, and terminal id.
 */
package com.pelraren.api.model.iot

data class MqttInfo(
    val channelHost:String,
    val deviceAesKey: String,
    val deviceAesVector: String,
    val iotDeviceName: String,
    val iotDeviceSecret: String,
    val iotId: String,
    val iotProductKey: String,
    val terminalId: String
)
