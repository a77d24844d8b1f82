/*
 * Forwards each SendCmdDealListener reply to a nullable ControlCallback through
 * CommonUtils.callBackCommon, with the received bean turned into JSON text by GsonUtils.
 */
package com.pelraren.control.manager

import com.pelraren.control.CommonUtils
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket.SendCmdDealBean
import com.pelraren.control.callback.ControlCallback
import com.pelraren.control.callback.MsgCallBack.SendCmdDealListener
import com.pelraren.utils.util.GsonUtils

/**
 * 描述：打开睡眠模式
 */
class ToolManagerSendOpenSleepModeListener(private val controlCallback: ControlCallback?) :
    SendCmdDealListener {
    override fun onReceive(sendCmdDealBean: SendCmdDealBean) {
        // The flag is true for every reply and the bean's state is not checked. What happens when
        // controlCallback is null is decided inside callBackCommon.
        CommonUtils.callBackCommon(
            true,
            "",
            GsonUtils.toJson(sendCmdDealBean),
            controlCallback
        )
    }
}
