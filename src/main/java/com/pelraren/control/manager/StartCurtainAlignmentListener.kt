/*
 * Forwards a curtain-alignment status packet to func. A null or empty msgX is only logged and
 * nothing is reported. State 1 goes through as a success carrying the message, and any other state
 * is shown as a short toast before it is reported as a failure.
 */
package com.pelraren.control.manager

import android.content.Context
import android.text.TextUtils
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplyCurtainAlignmentPacket
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.constant.ResponseEvent

/**
 * A state 1 packet is passed on as success; every other non-empty message is shown and sent as
 * -101.
 */
internal class StartCurtainAlignmentListener(
    private val context: Context?,
    private val func: (ControlCallbackBean<String>) -> Unit
) :
    MsgCallBack.CurtainAlignmentListener {
    override fun onReceive(statusBean: ReplyCurtainAlignmentPacket.StatusBean) {
        LogUtils.w("幕布对齐", "TV端回调成功了。。。。。。。 context: ${context}")
        if (!TextUtils.isEmpty(statusBean.msgX)) {
            LogUtils.w("幕布对齐", "TV端回调成功了。。。。。。。111111111111")
            if (statusBean.state == 1) {
                LogUtils.w("幕布对齐", "TV端回调成功了。。。。。。。22222222")
                func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, statusBean.msgX))
                // Returning here stops a success from also being toasted and sent a second time as
                // a failure.
                return
            }
            ToastUtils.showShort(statusBean.msgX)
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_FAIL, statusBean.msgX))
        }
    }
}
