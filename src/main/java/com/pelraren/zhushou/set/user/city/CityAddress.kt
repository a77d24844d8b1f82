/*
 * Holds a named entry with its list of CityArea items, and the picker shows the name.
 */
package com.pelraren.zhushou.set.user.city

import com.contrarywind.interfaces.IPickerViewData

data class CityAddress(
    var name: String = "",
    var city: MutableList<CityArea> = arrayListOf()

) : IPickerViewData {
    override fun getPickerViewText(): String {
        return this.name
    }
}
