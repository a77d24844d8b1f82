/*
 * Wraps a mutable list of ProvinceBean entries that starts out empty.
 */
package com.pelraren.zhushou.mine.address

data class AddressBean(
    var provinceBean:ArrayList<ProvinceBean> = arrayListOf()
)
