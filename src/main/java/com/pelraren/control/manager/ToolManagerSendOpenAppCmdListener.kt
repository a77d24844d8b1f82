/*
 * Passes each SendCmdDealListener reply to the supplied function as a ControlCallbackBean,
 * choosing the result code from the bean's state.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket.SendCmdDealBean
import com.pelraren.control.callback.MsgCallBack.SendCmdDealListener

class ToolManagerSendOpenAppCmdListener(private val func: (ControlCallbackBean<SendCmdDealBean>) -> Unit) : SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: SendCmdDealBean) {
        // Only state 1 gives code 0. Any other state, such as 0 or 2, gives -101. The bean is
        // passed in both branches, so the caller can still read it when the code is -101.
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
