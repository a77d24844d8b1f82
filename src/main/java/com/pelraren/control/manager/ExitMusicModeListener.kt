/*
 * Wraps every command-deal reply it receives in a success ControlCallbackBean with an empty first
 * field and passes it to the function given at construction. No other status is ever reported.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.constant.ResponseEvent

class ExitMusicModeListener : MsgCallBack.SendCmdDealListener {


    override fun onReceive(sendCmdDealBean: ReplySendCmdDealPacket.SendCmdDealBean) {
        func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, sendCmdDealBean))
    }

    private var func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit

    constructor(func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit) {
        this.func = func
    }
}
