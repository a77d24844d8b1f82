/*
 * Adapts MirrorManager screen-cast callbacks into ControlCallbackBean results for one function.
 * The outcome is encoded in the tip and code fields, and the data is always an empty string.
 */
package com.pelraren.control.manager

import com.evmenex.mirror.MirrorManager
import com.evmenex.mirror.gimicast.CastDataReport
import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.constant.ResponseEvent

class MirrorCallbackListener(private val func: (ControlCallbackBean<String>)-> Unit) :
    MirrorManager.MirrorCallBack {
    /**
     * 投屏需要密码。
     */
    override fun needMirrorPassword(need: Boolean) {
        // The need flag is not read. Both true and false report tip "3" with the fail status.
        func(ControlCallbackBean("3",ResponseEvent.CONTROL_STATUS_FAIL,""))
    }

    override fun closeMirror() {
        // Closing is reported as tip "4" with the fail status, so it looks the same to callers as
        // a failure apart from the tip.
        func(ControlCallbackBean("4",ResponseEvent.CONTROL_STATUS_FAIL,""))
    }

    /**
     * 投屏连接相关状态信息返回
     */
    override fun mirrorState(tip: String, state: Boolean) {
        // The tip becomes the first field. A true state gives code 0 and a false state gives -101,
        // used in place of a ResponseEvent constant.
        val code = if (state) 0 else -101
        func(ControlCallbackBean(tip,code,""))
    }

    /**
     * 投屏连接相关状态信息返回，附带投屏数据报告。
     * @param castDataReport
     */
    override fun mirrorStateV2(
        tip: String,
        state: Boolean,
        castDataReport: CastDataReport
    ) {
        val code = if (state) 0 else -101
        // Same mapping as mirrorState. The castDataReport is not forwarded.
        func(ControlCallbackBean(tip,code,""))
    }
}
