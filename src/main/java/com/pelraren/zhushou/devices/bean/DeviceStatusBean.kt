/*
 * Pairs one default ControlValue with a list of further ControlValue entries named matchRules.
 */
package com.pelraren.zhushou.devices.bean

data class DeviceStatusBean(
    val default: ControlValue,
    val matchRules: List<ControlValue>,
) {
    /**
     * Only code, stateText and stateCode are required; isLoading defaults to false and every other
     * field defaults to null.
     */
    data class ControlValue(
        val code: Long,
        val stateText: String,
        val stateCode: Int,
        val mainTitle: String? = null,
        val mainIcon: Int? = null,
        val isLoading: Boolean? = false,
        val mainAction: Int? = null,
        val subTitle: String? = null,
        val subAction: Int? = null
    )
}
