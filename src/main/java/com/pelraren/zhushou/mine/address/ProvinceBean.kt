/*
 * Holds a province's region name, its region id and its nested city list.
 */
package com.pelraren.zhushou.mine.address

data class ProvinceBean(
    var regionName: String? = "",
    var regionDesId: String? = "",
    var cityBean: ArrayList<CityBean> = arrayListOf()
)
