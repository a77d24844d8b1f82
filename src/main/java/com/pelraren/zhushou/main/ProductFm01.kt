/*
 * Immutable value holding one version string, compared by content.
 */
package com.pelraren.zhushou.main

data class ProductFm01(
    val systemVersion: String
)
