/*
 * Returns DeviceProxy.getInstance() cast to IGMDeviceProxy; a failing cast throws
 * ClassCastException.
 */
package com.pelraren.control

import com.pelraren.control.base.IGMDeviceProxy
import com.pelraren.control.connect.DeviceProxy

object GMDeviceProxyFactory {
    @JvmStatic
    fun createDeviceProxy(): IGMDeviceProxy {
        return DeviceProxy.getInstance() as IGMDeviceProxy
    }
}
