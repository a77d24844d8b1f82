/*
 * Records each serial-number pair from the response in the SPU config store and refreshes the SPU
 * config of any user device found under that serial.
 */
package com.pelraren.control.device

import com.pelraren.api.model.config.Sn2CodeBean
import com.pelraren.control.AppContext
import com.pelraren.database.manager.SpuConfigManager
import com.pelraren.frame.base.application.App

/***
 * 处理 Sn2CodeBean 的返回结果
 */
fun applySn2Code(
    body: Sn2CodeBean
) {
    body.sn2Code?.forEach { (key, value) ->
        SpuConfigManager.initSnCodeMap(key, value)
        DeviceManager.getDevicesFoundInUser(key)?.apply {
            spuConfQueryDTO = SpuConfigManager.getSpuBySn(AppContext.mApplication, key)
        }
    }

    // Posted even when the map is null or empty.
    App.globalInstance.mViewData.initDeviceConfig.postValue(true)
}
