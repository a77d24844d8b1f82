/*
 * Turns a curtain-alignment status packet into a result on callback, showing its message as a
 * toast along the way. State 1 is a success with no payload, states 11 to 14 are failures that
 * also send a tracking code, and any other state is a plain failure that carries the message.
 */
package com.pelraren.control.manager

import android.content.Context
import android.text.TextUtils
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplyCurtainAlignmentPacket
import com.pelraren.control.callback.ActionCallback
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.track.TrackManager

class CameraCurtainAlignListener(private val context: Context?, private val callback: ActionCallback<String>) :
    MsgCallBack.CurtainAlignmentListener {
    override fun onReceive(statusBean: ReplyCurtainAlignmentPacket.StatusBean) {
        // A null or empty msgX drops the packet entirely, so callback gets no result, not even a
        // failure.
        if (!TextUtils.isEmpty(statusBean.msgX)) {
            when (statusBean.state) {
                1 -> {
                    LogUtils.w("幕布对齐", "tv端返回成功11111111")
                    ToastUtils.showLong(statusBean.msgX)
                    if (statusBean.state == 1) {
                        // With a null context the toast still shows, but the success is not passed
                        // on.
                        if (context != null) {
                            callback.onActionCallback(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, null))
                        }
                    }
                }

                11, 12, 13, 14 -> {
                    LogUtils.w("幕布对齐", "tv端返回成功  22222222222222222222222")
                    if (!statusBean.msgX.isNullOrEmpty()) {
                        ToastUtil.showToast(statusBean.msgX!!)
                    }
                    callback.onActionCallback(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_FAIL, statusBean.msgX))
                    // Each failure state is tracked with its own code
                    TrackManager.trackOneShotCurtainAlignmentOnToast(
                        when (statusBean.state) {
                            // For example, state 13 is tracked as -6, while state 11 falls to else
                            // and is tracked as -4.
                            12 -> "-5"
                            13 -> "-6"
                            14 -> "-7"
                            else -> "-4"
                        }
                    )
                }

                else -> {
                    // Any other state, such as 0 or 2, is reported as a failure without a tracking
                    // call.
                    if (!statusBean.msgX.isNullOrEmpty()) {
                        ToastUtil.showToast(statusBean.msgX!!)
                    }
                    callback.onActionCallback(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_FAIL, statusBean.msgX))
                }
            }
        }
    }

}
