package com.pelraren.control.device

import com.google.gson.reflect.TypeToken
import com.pelraren.database.bean.device.DeviceStateBean

/**
 * @description :设备状态
 */
class DeviceManagerSyncDeviceStatusListType : TypeToken<List<DeviceStateBean?>?>()
