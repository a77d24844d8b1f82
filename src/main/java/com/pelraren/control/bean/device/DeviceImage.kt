/*
 * Pairs an image reference of any type with a flag that marks it as APNG.
 */
package com.pelraren.control.bean.device

data class DeviceImage(
    var isApng: Boolean = false,
    var imagePath: Any
)
