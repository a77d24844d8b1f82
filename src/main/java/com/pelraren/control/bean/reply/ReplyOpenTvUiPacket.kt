/*
 * Reply with an action code and an optional status whose state is SET_SCUESS (0) or SET_FAIL (1);
 * here success is 0, not 1.
 */
package com.pelraren.control.bean.reply

/**
 * 显示 3D 诱导界面指令
 */
class ReplyOpenTvUiPacket : Packet() {
    var action = 0

    /**
     * 状态
     */
    var status: OpenTvStatusBean? = null

    class OpenTvStatusBean {
        /**
         * 操作状态
         */
        var state = 0

        companion object {
            const val SET_SCUESS: kotlin.Int = 0//设置成功
            const val SET_FAIL: kotlin.Int = 1//设置失败
        }
    }
}
