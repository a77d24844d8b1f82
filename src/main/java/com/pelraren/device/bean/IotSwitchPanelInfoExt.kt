package com.pelraren.device.bean

/**
 * 扩展智能开关信息
 */
data class IotSwitchPanelInfoExt(
    /**
     * 连接状态
     */
    var connect: Byte,
    /**
     * mac地址
     */
    var mac: String,
    /**
     * 电量
     */
    var battery: Byte,
    /**
     * 版本号
     */
    var sv: String,
    /**
     * 智能开关序号
     */
    var number: Byte = 0
)
