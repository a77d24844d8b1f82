/*
 * Sets the device's SPU config from the store lookup for the passed serial, not device.sn.
 */
package com.pelraren.control.device

import com.pelraren.control.AppContext
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.database.manager.SpuConfigManager

internal fun setSpuConfig(device: UserDeviceItem, sn: String) {
    device.spuConfQueryDTO = SpuConfigManager.getSpuBySn(AppContext.mApplication, sn)
}
