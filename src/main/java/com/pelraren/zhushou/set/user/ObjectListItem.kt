/*
 * Holds one selectable row: display title, its code, and selection flag.
 */
package com.pelraren.zhushou.set.user

data class ObjectListItem(var title: String, var code: String, var isSelected: Boolean = false)
