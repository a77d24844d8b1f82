/*
 * Mutable title and selection holder whose data-class equality compares all three fields.
 */
package com.pelraren.zhushou.movies

data class FiltTwoItem(
    var title: String,
    var titlegone: String,
    var isSelected: Boolean = false
)
