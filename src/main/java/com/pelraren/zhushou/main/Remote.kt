/*
 * Holds one integer flag; the code attaches no range check.
 */
package com.pelraren.zhushou.main

data class Remote(
    val enabled: Int
)
