/*
 * Converts a 3D-setting state reply into a CommonUtils.callBackCommon call on the stored
 * ControlCallback. Status 1 means success and any other status means failure. The reply's msg is
 * passed along in both cases, with no data.
 */
package com.pelraren.control.manager

import com.pelraren.control.CommonUtils
import com.pelraren.control.bean.device.DeviceThreeDSettingSateInfo
import com.pelraren.control.callback.ControlCallback
import com.pelraren.control.callback.OnThreeDSettingSateListener

class ImageModeCommandListener : OnThreeDSettingSateListener {

    private var controlCallback: ControlCallback? = null

    constructor(controlCallback: ControlCallback?) {
        this.controlCallback = controlCallback
    }

    override fun setThreeDSettingState(deviceThreeDSettingSateInfo: DeviceThreeDSettingSateInfo) {
        if (deviceThreeDSettingSateInfo != null &&  1 == deviceThreeDSettingSateInfo.status) {
            CommonUtils.callBackCommon(true, deviceThreeDSettingSateInfo.msg, null, controlCallback)
        } else {
            CommonUtils.callBackCommon(false, deviceThreeDSettingSateInfo!!.msg, null, controlCallback)
        }
    }
}
