package com.pelraren.zhushou.devices.remote.set

/**
 * Mutable title and switch state carried by each settings row; the view model fills both after
 * construction.
 */
data class RemoteSetItem(var title: String? = null, var isChecked: Boolean = false)
