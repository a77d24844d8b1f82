/*
 * Passes each WallAlignmentListener reply to the supplied function as a ControlCallbackBean of
 * StatusBean, with the result code chosen from the bean's state.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplyWallAlignmentPacket.StatusBean
import com.pelraren.control.callback.MsgCallBack.WallAlignmentListener

class ToolManagerSendWallAlignmentCmdListener(private val func: (ControlCallbackBean<StatusBean>) -> Unit) :
    WallAlignmentListener {
    override fun onReceive(statusBean: StatusBean) {
        // State 1 yields code 0. Any other value, for example 0 or 3, yields -101, and the
        // StatusBean is included in both cases.
        if (statusBean.state == 1) {
            func.invoke(
                ControlCallbackBean<StatusBean>(
                    "",
                    0,
                    statusBean
                )
            )
        } else {
            func.invoke(
                ControlCallbackBean<StatusBean>(
                    "",
                    -101,
                    statusBean
                )
            )
        }
    }
}
