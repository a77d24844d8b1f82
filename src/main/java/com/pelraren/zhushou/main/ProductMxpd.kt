/*
 * Single-field value type holding a version string, with generated copy.
 */
package com.pelraren.zhushou.main

data class ProductMxpd(
    val systemVersion: String
)
