/*
 * Holds the intent type and jump address of a navigation option.
 */
package com.pelraren.zhushou.devices.health.bean

class HealthOptionBean {

    /**
     * 类型
     */
    var intentType:String? = null
    /**
     * 跳转地址
     */
    var intentUri:String? = null
}
