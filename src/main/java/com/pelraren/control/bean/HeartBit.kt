/*
 * Mutable data holder pairing an action number with a version number.
 */
package com.pelraren.control.bean

data class HeartBit(
    var action: Int,
    var version: Int,
)
