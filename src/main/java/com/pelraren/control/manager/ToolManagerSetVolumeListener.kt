/*
 * Passes each SendCmdDealListener reply to the supplied function as a ControlCallbackBean whose
 * code follows the bean's state.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket.SendCmdDealBean
import com.pelraren.control.callback.MsgCallBack.SendCmdDealListener

class ToolManagerSetVolumeListener(private val func: (ControlCallbackBean<SendCmdDealBean>) -> Unit) :
    SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: SendCmdDealBean) {
        // State 1 maps to code 0 and every other state to -101. The bean goes along in both cases,
        // and the function is called once per reply.
        if (sendCmdDealBean.state == 1) {
            func(
                ControlCallbackBean(
                    "",
                    0,
                    sendCmdDealBean
                )
            )
        } else {
            func(
                ControlCallbackBean(
                    "",
                    -101,
                    sendCmdDealBean
                )
            )
        }
    }

}
