/*
 * Holds a number, a name and a condition flag; only name has no default.
 */
package com.pelraren.control.bean.vcontrol

data class CommonCmd(
    var number: Long = 0,
    var name: String,
    var isCondition: Boolean = false
) {
    companion object {
        /**
         * 设置设备的名称,动作: "action":50003
         */
        const val SET_DEVICE_NAME_ACTION = 50003
    }
}
