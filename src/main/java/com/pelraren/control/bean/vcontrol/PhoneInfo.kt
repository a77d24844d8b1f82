package com.pelraren.control.bean.vcontrol

/**
 * 初步连接后将机线设备的名称和版本传给手机
 */
data class PhoneInfo(var systemversion: String, var phonename: String)
