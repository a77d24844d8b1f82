/*
 * Handles light status through the same feature-default callback. The packet is parsed as
 * CmdResponseBean<DeviceStateBean> and passed on in a CmdCallbackBean with code 0. A null packet
 * gives code -102, no data and an error log.
 */
package com.pelraren.control.manager

import com.github.salomonbrys.kotson.typeToken
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bean.CmdCallbackBean
import com.pelraren.control.bean.device.CmdResponseBean
import com.pelraren.control.callback.ReceivedFeatureDefaultListener
import com.pelraren.database.bean.device.DeviceStateBean
import com.pelraren.utils.util.GsonUtils
import org.json.JSONObject

class LightStatusListener : ReceivedFeatureDefaultListener {
    override fun onReceivedFeatureDefault(featureDefaultInfo: JSONObject) {
        if (featureDefaultInfo == null) {
            func.invoke(CmdCallbackBean("", -102, null))
            LogUtils.eTag("getLightStatus jsonObject is null!!!")
        } else {
            func.invoke(
                CmdCallbackBean(
                    "",
                    0,
                    GsonUtils.fromJson(
                        featureDefaultInfo.toString(),
                        typeToken<CmdResponseBean<DeviceStateBean>>()
                    )
                )
            )
        }
    }

    private var func: (CmdCallbackBean<DeviceStateBean?>) -> Unit

    constructor(func: (CmdCallbackBean<DeviceStateBean?>) -> Unit) {
        this.func = func
    }
}
