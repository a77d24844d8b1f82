package com.pelraren.device.bean

/**
 * Raw data kept as a String, so equality compares its content.
 */
data class DispOemInfo2(var isSuccess: Boolean, var rawDataStr: String, var oemString: String)
