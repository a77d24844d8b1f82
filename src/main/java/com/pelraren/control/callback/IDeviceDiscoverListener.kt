/*
 * Callback that receives a discovered GMDevice, which is always non-null here.
 */
package com.pelraren.control.callback

import com.pelraren.database.bean.device.GMDevice

interface IDeviceDiscoverListener {
    fun onDeviceDiscovered(device: GMDevice)
}
