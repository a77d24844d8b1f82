/*
 * Relays every SendCmdDealListener reply to the supplied function as a ControlCallbackBean holding
 * an empty string, code 0 and the bean.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket.SendCmdDealBean
import com.pelraren.control.callback.MsgCallBack.SendCmdDealListener

class ToolManagerSendOpenZoomValueListener(private val func: (ControlCallbackBean<SendCmdDealBean>) -> Unit) :
    SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: SendCmdDealBean) {
        // Code 0 is fixed for any state, and the callback runs once per received reply.
        func(
            ControlCallbackBean(
                "",
                0,
                sendCmdDealBean
            )
        )
    }

}
