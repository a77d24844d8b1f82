/*
 * Immutable value wrapping a version string, with generated equals/hashCode.
 */
package com.pelraren.zhushou.main

data class ProductYm01(
    val systemVersion: String
)
