/*
 * Maps a command reply to success when its state is 1 and to failure otherwise. The reply itself
 * is not passed on, so the function gets null data in both cases.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.constant.ResponseEvent

class InstallAppListener(private val func: (ControlCallbackBean<String>)-> Unit) :
    MsgCallBack.SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: ReplySendCmdDealPacket.SendCmdDealBean) {
        if(sendCmdDealBean.state==1) {
            func(ControlCallbackBean("",ResponseEvent.CONTROL_STATUS_SUCCESS,null))
        }else{
            func(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_FAIL,null))
        }
    }
}
