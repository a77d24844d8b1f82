/*
 * Wraps one version string; equal when the strings are equal.
 */
package com.pelraren.zhushou.main

data class ProductMl01(
    val systemVersion: String
)
