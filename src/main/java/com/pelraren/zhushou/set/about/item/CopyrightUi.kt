package com.pelraren.zhushou.set.about.item

/**
 * Footer strings come from resources when the item is built.
 */
data class CopyrightUi(var company: String? = null, var copyright: String? = null)
