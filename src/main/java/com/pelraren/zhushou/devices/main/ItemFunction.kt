/*
 * Contract for home-page sections that refresh their displayed data on demand.
 */
package com.pelraren.zhushou.devices.main

interface ItemFunction {
    /**
     * 显示刷新信息
     */
    fun showData()
}
