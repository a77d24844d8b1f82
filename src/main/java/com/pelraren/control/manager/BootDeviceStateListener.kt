/*
 * Relays whether the power-on broadcast was sent to the ControlCallback given at construction:
 * success calls invokeAndKeepAlive(true), failure calls invoke(false), and with a null callback
 * the result is only logged. Every result is logged before either call.
 */
package com.pelraren.control.manager

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.callback.ControlCallback
import com.pelraren.control.callback.OnStateCallBack

class BootDeviceStateListener : OnStateCallBack {

    private var controlCallback: ControlCallback? = null

    constructor(controlCallback: ControlCallback?) {
        this.controlCallback = controlCallback
    }


    override fun state(success: Boolean) {
        LogUtils.e("蓝牙开机", "广播发送回调 = $success")
        if (success) {
            controlCallback?.also {
                it.invokeAndKeepAlive(true)
            }
        } else {
            controlCallback?.also {
                it.invoke(false)
            }
        }
    }


}
