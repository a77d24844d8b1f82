/*
 * Carries one integer named enabled as an immutable data class value.
 */
package com.pelraren.zhushou.main

data class AllSetting(
    val enabled: Int
)
