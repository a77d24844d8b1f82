/*
 * Passes every SendCmdDealListener reply on to the supplied function, wrapped with an empty string
 * and code 0 in a ControlCallbackBean.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket.SendCmdDealBean
import com.pelraren.control.callback.MsgCallBack.SendCmdDealListener

class ToolManagerSendRebootListener(private val func: (ControlCallbackBean<SendCmdDealBean>) -> Unit) :
    SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: SendCmdDealBean) {
        // The bean's state is not inspected, so code 0 here does not by itself mean state 1.
        func.invoke(
            ControlCallbackBean<SendCmdDealBean>(
                "",
                0,
                sendCmdDealBean
            )
        )
    }
}
