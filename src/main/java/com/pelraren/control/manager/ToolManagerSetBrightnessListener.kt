/*
 * Relays each SendCmdDealListener reply to the supplied function as a ControlCallbackBean whose
 * code is derived from the bean's state.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket.SendCmdDealBean
import com.pelraren.control.callback.MsgCallBack.SendCmdDealListener

class ToolManagerSetBrightnessListener(private val func: (ControlCallbackBean<SendCmdDealBean>) -> Unit) :
    SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: SendCmdDealBean) {
        // Only state 1 counts as success with code 0. Every other state is reported as -101, still
        // carrying the bean so the caller can read its details.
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
