/*
 * Passes every command reply on to the function with CONTROL_STATUS_SUCCESS, whatever the reply's
 * state field holds, so the caller must inspect the bean itself.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.constant.ResponseEvent

class MusicModeListener(private val func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean>)-> Unit) :
    MsgCallBack.SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: ReplySendCmdDealPacket.SendCmdDealBean) {
        func(ControlCallbackBean("",ResponseEvent.CONTROL_STATUS_SUCCESS,sendCmdDealBean))
    }
}
