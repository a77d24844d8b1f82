/*
 * Reply packet with an action code, an optional status and a message id; the status has a numeric
 * state, checked against the codes below, and a description.
 */
package com.pelraren.control.bean.reply

import com.google.gson.annotations.SerializedName

/**
 * 透雾屏和自动EZSET窗帘对齐的回复
 */
class ReplyCurtainAlignmentPacket: Packet() {
    var action:Int=0
    var status:StatusBean?=null
    var msgid: String? = null

    class StatusBean{
        var state = 0//状态码
        /**
         * Gson fills msgX from the JSON key "msg", so renaming the property keeps the wire format.
         */
        @SerializedName(value = "msg")
        var msgX: String? = null//描述

        companion object{
            const val DEVICE_NOT_SUPPORT = 0//设备不支持
            const val SET_SUCCESS=1//设置成功
            const val SET_FAIL=2//设置失败
            const val AFTER_SEND_CLOSE_CURTAIN_ALIGNMENT_CMD_STATUS_CODE=3
            const val THREE_D_MODE_NOT_SUPPORT_CURTAIN_ALIGNMENT=4//3D 模式下金属幕不可以进行对幕操作

            const val LEFT_UP_OUT=11//左上商 值 "11"
            const val RIGHT_UP_OUT=12//右上商 值 "12"
            const val LEFT_DOWN_OUT=13//左下商 值 "13"
            const val RIGHT_DOWN_OUT=14//右下商 值 "14"
        }
    }
}
