/*
 * Relays each SendCmdDealListener reply to the supplied function, mapping the bean's state onto a
 * result code in a ControlCallbackBean.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket.SendCmdDealBean
import com.pelraren.control.callback.MsgCallBack.SendCmdDealListener

class ToolManagerSendPlayHistoryVideoListener(private val func: (ControlCallbackBean<SendCmdDealBean>) -> Unit) :
    SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: SendCmdDealBean) {
        // State 1 is the only value that maps to code 0. Every other state maps to -101, and the
        // same bean is attached either way so its fields stay available to the caller.
        if (sendCmdDealBean.state == 1) {
            func.invoke(
                ControlCallbackBean<SendCmdDealBean>(
                    "",
                    0,
                    sendCmdDealBean
                )
            )
        } else {
            func.invoke(
                ControlCallbackBean<SendCmdDealBean>(
                    "",
                    -101,
                    sendCmdDealBean
                )
            )
        }
    }
}
