/*
 * For a logged-in user, reports a disconnected status and then, unless connecting is locked,
 * switches to the device DeviceManager picks for auto-connect, marking the switch method as
 * "auto".
 */
package com.pelraren.control.device

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.frame.base.application.App

/**
 * 自动连接用户已绑定的设备
 */
fun autoConnectUserDevice() {
    if (!App.globalInstance.isLogin) {
        LogUtils.dTag("connect", "STEP.>>>.SWITCH autoConnectUserDevice isLogin ----------------->>> ")
        return
    }
    DeviceManager.notifyConnectStatusChanged(ConnectStatus.DEVICE_DISCONNECT)
    val readyConnectDevice = DeviceManager.getAutoConnectDevice()
    // With no candidate device or with isLockConnect set, only the disconnected status has been
    // sent.
    if (readyConnectDevice != null && !DeviceManager.isLockConnect) {
        LogUtils.dTag("connect", "STEP.>>>.SWITCH READY -1----------------->>> AUTO : $readyConnectDevice")
        LogUtils.dTag("connect", "STEP.>>>.SWITCH. --->>> 1 : $readyConnectDevice")
        DeviceManager.setSwitchMethod("auto")
        LogUtils.v("switchDevice", "自动连接")
        DeviceManager.switchDevice(readyConnectDevice, false)
    }
}
