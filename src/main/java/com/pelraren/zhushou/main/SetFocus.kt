/*
 * Immutable wrapper of an integer enabled value, equal by content.
 */
package com.pelraren.zhushou.main

data class SetFocus(
    val enabled: Int
)
