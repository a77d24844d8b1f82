/*
 * Connection outcome listener: onDeviceConnected must be implemented and may get a null device,
 * while the timeout and exception hooks default to doing nothing.
 */
package com.pelraren.control.callback

import com.pelraren.database.bean.device.GMDevice

abstract class IGMDeviceConnectedListener {
    abstract fun onDeviceConnected(device: GMDevice?)

    open fun onTimeOut() {}

    open fun onConnectException(message: String?) {}
}
