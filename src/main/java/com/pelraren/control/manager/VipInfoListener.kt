/*
 * Passes each received command-deal reply straight to the constructor's function as a success
 * ControlCallbackBean with an empty first field. Nothing is checked or transformed, and no failure
 * status is produced here.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.constant.ResponseEvent

class VipInfoListener : MsgCallBack.SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: ReplySendCmdDealPacket.SendCmdDealBean) {
        func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, sendCmdDealBean))
    }

    private var func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit

    constructor(func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit) {
        this.func = func
    }
}
