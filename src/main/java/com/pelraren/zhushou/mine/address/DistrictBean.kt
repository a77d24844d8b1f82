/*
 * Describes one district by a nullable name and id, each defaulting empty.
 */
package com.pelraren.zhushou.mine.address

data class DistrictBean(
    var regionName:String? = "",
    var regionDesId:String? = ""
)
