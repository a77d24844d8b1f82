/*
 * Wraps each reply from SendCmdDealListener in a ControlCallbackBean with an empty string and code
 * 0, then calls the supplied function.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket.SendCmdDealBean
import com.pelraren.control.callback.MsgCallBack.SendCmdDealListener

class ToolManagerSendSoundEffectListener(private val func: (ControlCallbackBean<SendCmdDealBean>) -> Unit) :
    SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: SendCmdDealBean) {
        // Any state is reported as code 0, and the bean rides along unchanged.
        func(
            ControlCallbackBean(
                "",
                0,
                sendCmdDealBean
            )
        )
    }
}
