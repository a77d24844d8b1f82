package com.pelraren.zhushou.devices.manage

/** A section heading of the device management list ("我绑定的设备", "共享给我的设备"). */
data class ManageItemTitle(val title: String)
