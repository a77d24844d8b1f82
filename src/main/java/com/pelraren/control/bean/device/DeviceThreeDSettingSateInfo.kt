/*
 * Holds a 3D setting status code and an optional message.
 */
package com.pelraren.control.bean.device

/*设备设置3D*/
data class DeviceThreeDSettingSateInfo(
    var msg: String? = null,
    var status: Int = 0
) {
    /**
     * Replaces the generated toString and labels msg as message; a null msg prints as null.
     */
    override fun toString(): String {
        return "DeviceThreeDSettingSateInfo{" +
                "message='" + msg + '\'' +
                ", status=" + status +
                '}'
    }
}
