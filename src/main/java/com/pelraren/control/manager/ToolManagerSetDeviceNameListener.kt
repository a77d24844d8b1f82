/*
 * Wraps every SendCmdDealListener reply in a ControlCallbackBean with an empty string and code 0
 * and passes it to the supplied function.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket.SendCmdDealBean
import com.pelraren.control.callback.MsgCallBack.SendCmdDealListener

class ToolManagerSetDeviceNameListener(private val func: (ControlCallbackBean<SendCmdDealBean>) -> Unit) :
    SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: SendCmdDealBean) {
        // State is not checked, so a reply of any state is reported with code 0.
        func(
            ControlCallbackBean(
                "",
                0,
                sendCmdDealBean
            )
        )
    }

}
