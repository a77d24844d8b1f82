package com.pelraren.api.model.device

import com.pelraren.database.bean.device.GMDevice

/**
 * 扫码码跳转绑定互动页面的bind类型
 * [type] 绑定说明页面类型
 * [device] 已有其他设备，获取到的支持绑定的设备
 * */
class BindTypeAndDevice(
    val type: BindType,
    val device: GMDevice? = null
) {

}
