/*
 * State code, byte percent and reserved int, all zero by default.
 */
package com.pelraren.device.bean

data class DispImageUpgradeState(var eState: Int = 0, var percent: Byte = 0, var reserved: Int = 0)
