/*
 * Callback interface that hands a received DeviceInfo to its implementer.
 */
package com.pelraren.control.callback

import com.pelraren.database.bean.device.DeviceInfo

interface AGMReceivedDeviceInfoListener {
    fun onReceivedDeviceInfo(deviceInfo: DeviceInfo)
}
