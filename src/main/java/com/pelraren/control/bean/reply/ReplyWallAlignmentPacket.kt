/*
 * Reply to a wall alignment operation with action, type and message id. Its status has its own
 * type, a state that is SET_SUCCESS (1) or SET_FAIL (2), and a "msg" description.
 */
package com.pelraren.control.bean.reply

import com.google.gson.annotations.SerializedName

/**
 * 自动幕对齐操作回复
 */
class ReplyWallAlignmentPacket : Packet() {
    var action:Int=0
    var type:Int=0
    var status:StatusBean?=null
    var msgid: String? = null

    class StatusBean{
        var type:Int=0
        var state = 0//状态码
        @SerializedName(value = "msg")
        var msgX: String? = null//描述

        companion object{
            const val SET_SUCCESS=1//设置成功
            const val SET_FAIL=2//设置失败
        }
    }
}
