package com.pelraren.device.bean

/**
 * Data-class equality compares rawData by array reference, not by its characters.
 */
data class DispOemInfo(var isSuccess: Boolean, var rawData: CharArray, var oemString: String)
