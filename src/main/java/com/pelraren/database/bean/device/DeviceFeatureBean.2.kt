package com.pelraren.database.bean.device

import com.pelraren.database.bean.UserDeviceItem

fun GMDevice.convert(): DeviceFeatureBean.Device {
    val device = DeviceFeatureBean.Device()
    device.pid = pid
    device.productName = productName
    return device
}

fun UserDeviceItem.convert(): DeviceFeatureBean.Device {
    val device = DeviceFeatureBean.Device()
    // The serial number fills the pid slot here, so the same Device field holds a product ID for
    // GMDevice and a serial for UserDeviceItem.
    device.pid = sn
    device.productName = productName
    return device
}
