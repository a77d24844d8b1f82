package com.pelraren.control.bean.device

/**
 * @param key 界面上按钮对应的key
 * @param apiVersion 多api版本，aiKey单独处理
 * @param isFloating 状态是否激活
 * @param isUsuallyUse 什么状态都获取不到时，在策论模式下设置
 */
class FastToolBean(
    val key:String,
    val apiVersion:String,
    val isFloating: Boolean = false,
    val isUsuallyUse: Boolean = false,
    val featureKey: String = "",
    val isSupport:Boolean = true
)
