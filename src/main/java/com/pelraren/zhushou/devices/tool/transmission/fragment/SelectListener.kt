package com.pelraren.zhushou.devices.tool.transmission.fragment

/**
 * What a local media list tells its page when the user picks items: the whole selection after each
 * change, and whether anything is selected (which enables the send button).
 */
interface SelectListener<T> {
    fun onSelectedListChanged(list: ArrayList<T>)

    fun onChange(isSelected: Boolean)
}
