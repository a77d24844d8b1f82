/*
 * Immutable record carrying only a version string, compared by value.
 */
package com.pelraren.zhushou.main

data class ProductMpb(
    val systemVersion: String
)
