/*
 * Holds one device row's name, icon address, and tip flag.
 */
package com.pelraren.zhushou.mine.service

data class MineDeviceItem(
    /** 设备名称*/
    var name: String? = null,
    /** 设备样图*/
    var icon: String? = null,
    /** 是否显示提示*/
    var showTip: Boolean = false,
)
