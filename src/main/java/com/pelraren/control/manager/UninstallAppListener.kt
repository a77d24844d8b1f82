/*
 * Reports an uninstall command reply to func as a success when its state is 1 and as a failure
 * otherwise. Unlike SwitchLightListener, it drops the reply bean and sends a null payload, so
 * callers learn only the outcome.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.constant.ResponseEvent

internal class UninstallAppListener(private val func: (ControlCallbackBean<String>) -> Unit) :
    MsgCallBack.SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: ReplySendCmdDealPacket.SendCmdDealBean) {
        if (sendCmdDealBean.state == 1) {
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, null))
        } else {
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_FAIL, null))
        }
    }
}
