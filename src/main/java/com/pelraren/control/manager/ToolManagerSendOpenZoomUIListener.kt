/*
 * Wraps each SendCmdDealListener reply in a ControlCallbackBean with an empty string and code 0,
 * then invokes the supplied function once.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket.SendCmdDealBean
import com.pelraren.control.callback.MsgCallBack.SendCmdDealListener

class ToolManagerSendOpenZoomUIListener(private val func: (ControlCallbackBean<SendCmdDealBean>) -> Unit) : SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: SendCmdDealBean) {
        // No state check is made here, so the caller must read sendCmdDealBean.state itself to
        // tell the outcomes apart.
        func.invoke(
            ControlCallbackBean<SendCmdDealBean>(
                "",
                0,
                sendCmdDealBean
            )
        )
    }

}
