package com.pelraren.device.bean

/**
 * 图像信号源信息.
 * 包含源窗口名称, 名称, 软件版本.
 */
data class Signal(val name: String?, val source: String?, val sw: String?)
