package com.pelraren.api.model.device

data class LampStatusBean(
    var serialNo: String,
    var tvStatus: Int,
    var openStatus: Int,
    var mode: Int,
    var deviceModule: String,
    var brightness: Int,
    var colorTemperature: Int,
    var isOnline: Boolean
) {
    /**
     * Only an openStatus of exactly 1 counts as open; any other value reads as closed.
     */
    fun isLampOpen(): Boolean = openStatus == 1

    // The TV is treated as on when the reported module is "SOC".
    fun isTVOpen(): Boolean = deviceModule == "SOC"

    fun isLampOnLine(): Boolean = isOnline
}
