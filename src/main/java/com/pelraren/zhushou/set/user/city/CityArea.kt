/*
 * Pairs a name with its list of area strings, nested inside CityAddress.
 */
package com.pelraren.zhushou.set.user.city

data class CityArea(
    var name: String = "",
    var area: MutableList<String> = arrayListOf()
)
