package com.pelraren.device.bean

/**
 * 智能开关信息
 */
data class IotSwitchPanelInfo(
    /**
     * 连接状态
     */
    var connect:Byte,
    /**
     * mac地址
     */
    var mac:String,
    /**
     * 电量
     */
    var battery:Byte,
    /**
     * 版本号
     */
    var sv:String
)
