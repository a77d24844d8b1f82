/*
 * Maps a 3D setting state reply onto CommonUtils.callBackCommon. Status 1 becomes a success and
 * any other status a failure, each carrying msg, or an empty string when msg is null, and
 * controlCallback is passed through as given.
 */
package com.pelraren.control.manager

import com.pelraren.control.CommonUtils
import com.pelraren.control.bean.device.DeviceThreeDSettingSateInfo
import com.pelraren.control.callback.ControlCallback
import com.pelraren.control.callback.OnThreeDSettingSateListener

class ThreeDCommandListener(private val controlCallback: ControlCallback?) :
    OnThreeDSettingSateListener {
    override fun setThreeDSettingState(settingInfo: DeviceThreeDSettingSateInfo) {
        if (settingInfo != null) {
            if (1 == settingInfo.status) {
                CommonUtils.callBackCommon(true, settingInfo.msg ?: "", null, controlCallback)
            } else {
                CommonUtils.callBackCommon(false, settingInfo.msg ?: "", null, controlCallback)
            }
        }
    }
}
