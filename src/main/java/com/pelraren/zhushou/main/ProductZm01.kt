/*
 * Value type for one version string, equal by string content.
 */
package com.pelraren.zhushou.main

data class ProductZm01(
    val systemVersion: String
)
