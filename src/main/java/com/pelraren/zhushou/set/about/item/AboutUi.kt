/*
 * Holds the display fields of one about row, filled per title in AboutViewModel.
 */
package com.pelraren.zhushou.set.about.item

data class AboutUi(
    var title: String? = null,
    var urlTitle: String? = null,
    var value: String? = null,
    var hint: String? = null,
    var textColor: Int = 0,
    var selector: Int = 0,
    var url: String? = null
)
