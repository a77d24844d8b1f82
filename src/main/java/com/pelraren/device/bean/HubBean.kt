package com.pelraren.device.bean

/**
 * Read-only references with nullable model, but the signal list stays mutable.
 */
data class HubBean(
    val model: String?,
    val isBattery: Boolean,
    val signal: MutableList<Signal>
)
