/*
 * Category title plus selection flag. txtcolor sits outside equals and hashCode.
 */
package com.pelraren.zhushou.movies

data class ClassificationItem(
    var title: String,
    var isSelected: Boolean = false
) {
    var txtcolor = "#000000"
}
