/*
 * Turns each SendCmdDealListener reply into a ControlCallbackBean with an empty string and code 0,
 * then hands it to the supplied function.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket.SendCmdDealBean
import com.pelraren.control.callback.MsgCallBack.SendCmdDealListener

class ToolManagerSendTurnOnListener(private val func: (ControlCallbackBean<SendCmdDealBean>) -> Unit) :
    SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: SendCmdDealBean) {
        // The code stays 0 whatever state the bean carries.
        func(
            ControlCallbackBean(
                "",
                0,
                sendCmdDealBean
            )
        )
    }

}
