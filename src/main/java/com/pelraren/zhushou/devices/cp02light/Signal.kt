/*
 * Immutable holder of three string fields, each defaulting to an empty string.
 */
package com.pelraren.zhushou.devices.cp02light

class Signal(
    val name: String = "",
    val source: String = "",
    val sw: String = ""
)
