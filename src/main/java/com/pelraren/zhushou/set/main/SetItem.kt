/*
 * Holds one settings row: title and icon resource ids, plus an optional image URL that only the
 * user row gets.
 */
package com.pelraren.zhushou.set.main

data class SetItem(
    var icon: Int = 0,
    var title: Int = 0,
    var image: String? = null,
)
