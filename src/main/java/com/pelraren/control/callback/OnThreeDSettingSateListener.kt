/*
 * Receives a DeviceThreeDSettingSateInfo through setThreeDSettingState, which is a callback
 * despite its setter-style name.
 */
package com.pelraren.control.callback

import com.pelraren.control.bean.device.DeviceThreeDSettingSateInfo

interface OnThreeDSettingSateListener {
    fun setThreeDSettingState(threeDSettingState: DeviceThreeDSettingSateInfo)
}
