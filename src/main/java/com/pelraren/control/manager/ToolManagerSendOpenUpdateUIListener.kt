/*
 * Hands every SendCmdDealListener reply to the supplied function, wrapped in a ControlCallbackBean
 * with an empty string and code 0.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket.SendCmdDealBean
import com.pelraren.control.callback.MsgCallBack.SendCmdDealListener

class ToolManagerSendOpenUpdateUIListener(private val func: (ControlCallbackBean<SendCmdDealBean>) -> Unit) :
    SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: SendCmdDealBean) {
        // The bean's state is not checked, so a reply of any state arrives with code 0.
        func(
            ControlCallbackBean(
                "",
                0,
                sendCmdDealBean
            )
        )
    }

}
