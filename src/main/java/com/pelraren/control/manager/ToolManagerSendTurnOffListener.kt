/*
 * Reports every SendCmdDealListener reply to the supplied function as a ControlCallbackBean with
 * an empty string, code 0 and the bean.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket.SendCmdDealBean
import com.pelraren.control.callback.MsgCallBack.SendCmdDealListener

class ToolManagerSendTurnOffListener(private val func: (ControlCallbackBean<SendCmdDealBean>) -> Unit) :
    SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: SendCmdDealBean) {
        // There is no state branch, so callers needing the outcome must look at
        // sendCmdDealBean.state.
        func.invoke(
            ControlCallbackBean<SendCmdDealBean>(
                "",
                0,
                sendCmdDealBean
            )
        )
    }
}
