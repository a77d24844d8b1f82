/*
 * Mutable holder of a title, value, hint and input text, plus an integer tag.
 */
package com.pelraren.zhushou.set.create

data class CreateUserItem (
    var title: String? = null,
    var value: String? = null,
    var tag: Int = 0,
    var hint : String? = null,
    var input : String? = null,
)
