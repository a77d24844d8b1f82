package com.pelraren.zhushou.movies

/**
 * Title defaults to empty and the nested list to null, so readers must handle the null case.
 */
data class MoreDialogpItem(
    var title: String = "",
    var MoreDialogpItem2: MutableList<ClassificationItem>? = null
)
