/*
 * Holds a sample record in mutable fields that all default to zero.
 */
package com.pelraren.device.bean

data class WBVerifySampleInfo(
    var collectColor: Int = 0,
    var dfState: Int = 0,
    var sysSettingLevel:Short = 0,
    var reserved1:Int = 0,
    var reserved2:Int = 0,
    var reserved3:Int = 0,
)
