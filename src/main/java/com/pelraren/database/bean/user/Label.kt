/*
 * Groups a list of user label strings under one label type with its color, icon and name.
 */
package com.pelraren.database.bean.user

data class Label(
    val labelType: Int,
    val labelTypeColor: String,
    val labelTypeIcon: String,
    val labelTypeName: String,
    val userLabels: List<String>
)
