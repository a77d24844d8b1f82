/*
 * Holds a curtain alignment message as an integer type plus a string payload, and keeps the
 * related action, type and message constants in its companion object.
 */
package com.pelraren.control.bean.vcontrol

/**
 * 幕布校正
 * 幕布坐标点
 */
data class CurtainAlignment(var type: Int, var controlData: String) {
    companion object {
        const val ACTION_CURTAIN_ALIGNMENT = 41000
        const val TYPE_CURTAIN_ALIGN_START = 1  // 开始校正
        const val TYPE_CURTAIN_ALIGN_END = 4    // 校正成功
        const val TYPE_CURTAIN_ALIGN_END_BY_USER = 5  // 用户手动退出校正
        /**
         * Same value as the WallAlignment constant of this name, so an int equal to 10000000 does
         * not show which of the two it came from.
         */
        const val TYPE_CURTAIN_DESTROY_LISTENER = 10000000

        // 校正类型使用OSD
        const val APP_ID_ALIGNMENT = ""
        const val MSG_ID_ALIGNMENT = "1000"
    }
}
