/*
 * Reports a received DeviceInfo through the constructor's function, then pushes parts of it into
 * shared state: ToolManager.handleLeboUrl gets the whole object, and MirrorManager gets the TV
 * Wi-Fi AP flag and the device name. A null info reports CONTROL_STATUS_DATA_NULL and updates
 * nothing.
 */
package com.pelraren.control.manager

import com.evmenex.mirror.MirrorManager
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.callback.AGMReceivedDeviceInfoListener
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.database.bean.device.DeviceInfo

class DeviceInfoListener : AGMReceivedDeviceInfoListener {
    override fun onReceivedDeviceInfo(deviceInfo: DeviceInfo) {
        if (deviceInfo == null) {
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_DATA_NULL, null))
            LogUtils.dTag("getDeviceInfo return 设备信息deviceInfo null !!!")
            return
        } else {
            // The caller is notified before the MirrorManager values change, so code run inside
            // the callback still sees the previous values.
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, deviceInfo))
            ToolManager.handleLeboUrl(deviceInfo)
            MirrorManager.IS_TV_WIFI_AP_ENABLE = deviceInfo.wifiAp
            // A null device name is stored as an empty string.
            MirrorManager.setDeviceName(deviceInfo.deviceName ?: "")
            LogUtils.dTag("getDeviceInfo return 设备信息deviceInfo :$deviceInfo")
        }
    }

    private var func: (ControlCallbackBean<DeviceInfo?>) -> Unit

    constructor(func: (ControlCallbackBean<DeviceInfo?>) -> Unit) {
        this.func = func
    }
}
