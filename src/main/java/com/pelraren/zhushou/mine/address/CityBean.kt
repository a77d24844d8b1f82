/*
 * Describes one city by nullable name and id, plus a mutable district list.
 */
package com.pelraren.zhushou.mine.address

data class CityBean(
    var regionName:String? = "",
    var regionDesId: String? = "",
    var districtBean: ArrayList<DistrictBean> = arrayListOf(),
)
