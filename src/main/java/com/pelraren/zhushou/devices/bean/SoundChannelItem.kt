/*
 * Immutable record for one sound channel that ties an id, a direction flag, a position and a
 * selection state to a device entry.
 */
package com.pelraren.zhushou.devices.bean

import com.pelraren.database.bean.device.DeviceStateBean

data class SoundChannelItem constructor(
    val id: Int,
    val direction: Boolean,
    val isSelected: Boolean = false,
    val position: String,
    val soundName: String? = null,
    val item: DeviceStateBean.StateIotItemBean.Device,
)
