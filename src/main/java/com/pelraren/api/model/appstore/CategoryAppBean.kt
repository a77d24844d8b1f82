/*
 * One category: its numeric id, name and possibly null app list.
 */
package com.pelraren.api.model.appstore

data class CategoryAppBean(
    val apps: List<CategoryApp>?,
    val category_id: Int,
    val category_name: String?
)
