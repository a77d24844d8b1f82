/*
 * Callbacks through which a list reports its selected items and its selection state.
 */
package com.pelraren.zhushou.devices.tool.transmission.fragment

interface SelectListener<T> {
    fun onSelectedListChanged(list: ArrayList<T>)

    fun onChange(isSelected: Boolean)
}
