/*
 * Holds a wall alignment message as an integer type and a string payload, with its own set of
 * constants.
 */
package com.pelraren.control.bean.vcontrol

/**
 * 投影墙校正
 */
data class WallAlignment(var type: Int, var controlData: String) {
    companion object {
        /**
         * Shares its name with the CurtainAlignment action code but not its value: 41001 here
         * against 41000 there.
         */
        const val ACTION_CURTAIN_ALIGNMENT = 41001
        const val TYPE_WALL_ALIGN_END = 3
        const val TYPE_WALL_ALIGN_START = 4
        const val TYPE_WALL_BEFORE = 5
        const val TYPE_WALL_AFTER = 6
        const val TYPE_WALL_SURE = 7
        const val TYPE_WALL_EXIT = 8
        const val TYPE_CURTAIN_DESTROY_LISTENER = 10000000

        // 校正类型使用OSD
        const val APP_ID_ALIGNMENT = ""
        const val MSG_ID_ALIGNMENT = "1001"
    }
}
