package com.pelraren.zhushou.main

/**
 * The manual entry of one model: the system version it applies from.
 */
data class ProductYm01X(
    val systemVersion: String
)
