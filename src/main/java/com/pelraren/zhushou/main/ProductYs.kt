/*
 * Carries a single version string as an immutable value object.
 */
package com.pelraren.zhushou.main

data class ProductYs(
    val systemVersion: String
)
