/*
 * Callback through which the selection dialogs return the edited health item.
 */
package com.pelraren.zhushou.devices.health.ui

import com.pelraren.zhushou.devices.health.bean.HealthItemChildBean

interface OnItemSelectListener {
    fun onItemSelect(data: HealthItemChildBean?)
}
