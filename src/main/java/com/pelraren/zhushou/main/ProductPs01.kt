/*
 * Holds one version string; data class equality uses that field.
 */
package com.pelraren.zhushou.main

data class ProductPs01(
    val systemVersion: String
)
