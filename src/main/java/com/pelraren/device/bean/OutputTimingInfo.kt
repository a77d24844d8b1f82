package com.pelraren.device.bean

/**
 * 自动梯形矫正操作结果，返回的数据类型.
 * */
data class OutputTimingInfo(
    //能力索引
    var capabilityIdx:Int=0,

    //当前支持的分辨率
    var displayWidth:Int=0,
    var  displayHeight:Int=0,

    //模组需要投影的分辨率
    var  currentTimingIdx:Int=0,
    var  currentHorizontalRes:Int=0,
    var  currentVerticalRes:Int=0,
    var   verticalFreq:Int=0
)
