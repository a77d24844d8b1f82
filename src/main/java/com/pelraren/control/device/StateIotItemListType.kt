/*
 * Captures the generic list type so Gson can deserialize lists of state IoT items.
 */
package com.pelraren.control.device

import com.google.gson.reflect.TypeToken
import com.pelraren.database.bean.device.DeviceStateBean

class StateIotItemListType : TypeToken<List<DeviceStateBean.StateIotItemBean>>()
