/*
 * Search outcome listener: onDeviceFound must be implemented and may get a null device, while the
 * timeout and search-error hooks default to doing nothing.
 */
package com.pelraren.control.callback

import com.pelraren.database.bean.device.GMDevice

abstract class IGMDeviceFoundListener {
    abstract fun onDeviceFound(device: GMDevice?)

    open fun onTimeOut() {}

    open fun onSearchException(message: String) {}
}
