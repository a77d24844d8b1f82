/*
 * Holds one integer enabled setting as an immutable, value-compared data object.
 */
package com.pelraren.zhushou.main

data class CurtainAlignment(
    val enabled: Int
)
