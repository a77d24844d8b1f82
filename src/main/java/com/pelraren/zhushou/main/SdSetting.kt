/*
 * Single integer enabled field, with data class equality and copy.
 */
package com.pelraren.zhushou.main

data class SdSetting(
    val enabled: Int
)
