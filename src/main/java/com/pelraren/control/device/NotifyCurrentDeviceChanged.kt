/*
 * Attaches the SPU config looked up by serial and product name to the device, then hands the
 * device to the app as the current device.
 */
package com.pelraren.control.device

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.application.App

/*通知当前设备变更*/
internal suspend fun notifyCurrentDeviceChanged(device: UserDeviceItem) {
    device.spuConfQueryDTO = DeviceManager.getSpuConfig(device.sn, device.pelrarenProductName)
    /*传递给全局*/
    App.globalInstance.updateCurrentDevice(device)
    LogUtils.dTag("connect", "STEP.>>>.SWITCH.CONNECT --<-<-<@:updateCurrentDevice >> ${DeviceManager.currentDevice}")
}
