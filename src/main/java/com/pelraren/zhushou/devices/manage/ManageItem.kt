/*
 * Holds one device row's display data for the management list.
 */
package com.pelraren.zhushou.devices.manage

data class ManageItem(
    val icon: String? = "",
    val name: String? = "",
    val sn: String? = "",
    val shares: Int? = 0,
    val recordId: Int? = 0,
    val isUsing: Boolean = false,
    val isShare: Boolean = false,
    val isIllegalProduct: Boolean = false
)
