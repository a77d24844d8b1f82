/*
 * Reply packet with an action code and an optional status. The status holds a state code, an
 * optional failure message and an optional device, and is set through one of two constructors.
 */
package com.pelraren.control.bean.reply

import com.pelraren.database.bean.device.GMDevice

class ReplySendCmdDealPacket : Packet() {
    var action = 0
    override fun toString(): String {
        return "ReplySendCmdDealPacket{" +
                "action=" + action +
                ", status=" + status +
                '}'
    }

    var status: SendCmdDealBean? = null

    class SendCmdDealBean {
        var state = 0
        var msg //如果执行失败有些会有该字段,作为简单的提示用
                : String? = null
        var gmDevice: GMDevice? = null

        /**
         * Leaves msg and gmDevice null.
         */
        constructor(state: Int) {
            this.state = state
        }

        constructor(state: Int, gmDevice: GMDevice?) {
            this.state = state
            this.gmDevice = gmDevice
        }

        /**
         * Prints state and msg only; gmDevice is left out of the text.
         */
        override fun toString(): String {
            return "SendCmdDealBean{" +
                    "state=" + state +
                    ",msg=" + msg +
                    '}'
        }

        companion object {
            const val SET_FAIL = 0 //设置失败，未知原因
            const val SET_SUCCESS = 1 //设置成功
            const val CONNECT_DEVICE_SUCCESS = 2 //绑定设备成功
        }
    }
}
