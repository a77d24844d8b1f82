/*
 * Logs each device-state JSON object it receives at verbose level under the test70006 tag and does
 * nothing else with it.
 */
package com.pelraren.control.manager

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.callback.ReceivedDeviceStateListener
import org.json.JSONObject

internal class Test70006Listener() : ReceivedDeviceStateListener {
    override fun onReceivedDeviceStateInfo(deviceStateInfo: JSONObject) {
        LogUtils.v("test70006", deviceStateInfo.toString())
    }
}
