/*
 * Immutable record of channel, soundName, sn, mac, version and an integer modelNumber, all
 * required.
 */
package com.pelraren.zhushou.devices.bean

data class SoundConnectItem(
    val channel: String,
    val soundName: String,
    val sn: String,
    val mac: String,
    val version: String,
    val modelNumber: Int,
)
