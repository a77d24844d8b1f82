/*
 * Plain data record for one user a device is shared with; every field defaults to an empty string
 * or zero.
 */
package com.pelraren.zhushou.devices.manage

data class ShareDeviceUserItem(
    var acceptDate: String = "",
    var avatar: String = "",
    var mobile: String = "",
    var nickName: String = "",
    var deviceName: String = "",
    var recordId: Int = 0,
)
