/*
 * Immutable holder for a single version string, with value-based equality.
 */
package com.pelraren.zhushou.main

data class ProductMh01(
    val systemVersion: String
)
