package com.pelraren.zhushou.devices.remote.mode

/**
 * 模式切换
 * icon 图标
 * title 标题
 * desc 描述
 * value 键值
 */
data class RemoteModeItem(var icon: Int, var title: String, var desc: String, var value: String)
