/*
 * Passes every reply on to the function tagged CONTROL_STATUS_EXCEPTION, without reading the
 * reply's state, together with the reply bean.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.constant.ResponseEvent

class SendAutoKstSystemDeviceListener(private val func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean>)-> Unit) :
    MsgCallBack.SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: ReplySendCmdDealPacket.SendCmdDealBean) {
        func(ControlCallbackBean("",ResponseEvent.CONTROL_STATUS_EXCEPTION,sendCmdDealBean))
    }
}
