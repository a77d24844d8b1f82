/*
 * Every 10 seconds, fetches the lamp status of the current CP01 device and passes it to the app.
 */
package com.pelraren.control.device

import com.pelraren.frame.base.application.App

import kotlinx.coroutines.delay

/*CP01状态轮询*/
internal suspend fun cp01LightStatusOnLoop() {
    while (true) {
        val device = DeviceManager.currentDevice
        // The loop ends once there is no current device or it is not a CP01.
        if (device == null || !CurrentGMDeviceExt.isCp01(device)) {
            break
        }
        DeviceManager.currentDevice?.sn?.let {
            DeviceManager.getLightInfo(it) { result ->
                App.globalInstance.updateLampStatus(result)
            }
        }
        delay(10000L)
    }
}
