/*
 * Data holder pairing the two product entries, each with its own type.
 */
package com.pelraren.zhushou.main

data class SupportDeviceMap(
    val Product_fm01: ProductFm01X,
    val Product_ym01: ProductYm01X
)
