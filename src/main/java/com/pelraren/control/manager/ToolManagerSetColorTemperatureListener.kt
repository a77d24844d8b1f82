/*
 * Hands each SendCmdDealListener reply to the supplied function, wrapped in a ControlCallbackBean
 * whose result code depends on the bean's state.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket
import com.pelraren.control.callback.MsgCallBack.SendCmdDealListener

class ToolManagerSetColorTemperatureListener(private val func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean>) -> Unit) :
    SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: ReplySendCmdDealPacket.SendCmdDealBean) {
        // State 1 gives code 0, while any other state, such as 0 or 2, gives -101. The bean is
        // attached in both branches and the function runs exactly once.
        if(sendCmdDealBean.state == 1){
            func.invoke(
                ControlCallbackBean(
                    "",
                    0,
                    sendCmdDealBean
                )
            )
        }
        else{
            func.invoke(
                ControlCallbackBean(
                    "",
                    -101,
                    sendCmdDealBean
                )
            )
        }
    }
}
