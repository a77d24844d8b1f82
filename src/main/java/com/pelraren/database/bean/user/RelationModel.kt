/*
 * Combines optional device and label lists, which default to null rather than to empty lists.
 */
package com.pelraren.database.bean.user

data class RelationModel(
    var devices: List<RelationDeviceModel>? = null,
    var labels: List<Label>? = null
)
