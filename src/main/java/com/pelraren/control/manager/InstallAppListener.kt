package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket
import com.pelraren.control.callback.MsgCallBack

/**
 * Turns a command reply into a callback with no payload: state 1 maps to code 0, any other state
 * to -101.
 */
class InstallAppListener(private val func: (ControlCallbackBean<String>)-> Unit) :
    MsgCallBack.SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: ReplySendCmdDealPacket.SendCmdDealBean) {
        if(sendCmdDealBean.state==1) {
            func(ControlCallbackBean("",0,null))
        }else{
            func(ControlCallbackBean("", -101,null))
        }
    }
}
