/*
 * Turns a brightness command reply into a result: state 1 gives success and any other state gives
 * failure. The reply bean is attached to both.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.constant.ResponseEvent

class SendBrightnessListener(private val func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean>)-> Unit) :
    MsgCallBack.SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: ReplySendCmdDealPacket.SendCmdDealBean) {
        if (sendCmdDealBean.state == 1) {
            func(ControlCallbackBean("",ResponseEvent.CONTROL_STATUS_SUCCESS,sendCmdDealBean))
        } else {
            func(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_FAIL,sendCmdDealBean))
        }
    }
}
