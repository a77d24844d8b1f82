/*
 * Accepts curtain alignment replies and drops them, because onReceive has an empty body.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.reply.ReplyCurtainAlignmentPacket
import com.pelraren.control.callback.MsgCallBack

class EndStartAlignByUserListener : MsgCallBack.CurtainAlignmentListener {
    override fun onReceive(statusBean: ReplyCurtainAlignmentPacket.StatusBean) {

    }
}
