/*
 * Holds one integer enabled value, with equals, hashCode and copy generated from it.
 */
package com.pelraren.zhushou.main

data class AutoFocus(
    val enabled: Int
)
