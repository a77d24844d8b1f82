/*
 * Receives a login reply as a JSONObject through ReceivedLoginListener and reports it to the
 * supplied function as a ControlCallbackBean of String, then writes a debug log under the tag
 * ToolManager.
 */
package com.pelraren.control.manager

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.callback.ReceivedLoginListener
import com.pelraren.control.constant.ResponseEvent
import org.json.JSONObject

class ToolManagerSendUserLoginListener(private val func: (ControlCallbackBean<String>) -> Unit) :
    ReceivedLoginListener {
    override fun onLoginResponse(loginResponse: JSONObject) {
        // For a null response, the function receives ResponseEvent.CONTROL_STATUS_FAIL with a null
        // payload, a log line is written, and the early return skips the success path.
        if (loginResponse == null) {
            //异常情况
            func(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_FAIL, null))
            LogUtils.dTag(
                "ToolManager",
                "sendUserLogin   info == null"
            )
            return
        }
        // On success the payload is the response's toString() JSON text with code 0. The log is
        // written only after the callback returns.
        func(
            ControlCallbackBean(
                "",
                0,
                loginResponse.toString()
            )
        )
        LogUtils.dTag(
            "ToolManager",
            "sendUserLogin   success"
        )
    }
}
