/*
 * Parses a feature-default packet into CmdResponseBean<DeviceStateBean> and passes it to the
 * constructor's function inside a CmdCallbackBean. A null packet is sent as code -102 with no data
 * and logged as an error. Any other packet gets code 0, whatever the parsed content.
 */
package com.pelraren.control.manager

import com.github.salomonbrys.kotson.typeToken
import com.pelraren.control.bean.CmdCallbackBean
import com.pelraren.control.bean.device.CmdResponseBean
import com.pelraren.control.callback.ReceivedFeatureDefaultListener
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.database.bean.device.DeviceStateBean
import com.pelraren.utils.util.GsonUtils
import org.json.JSONObject

class FeatureDefaultListener : ReceivedFeatureDefaultListener {
    override fun onReceivedFeatureDefault(featureDefaultInfo: JSONObject) {
        if (featureDefaultInfo == null) {
            func.invoke(CmdCallbackBean("", -102, null))
            XGIMILOG.E("getFeatureDefault jsonObject is null!!!")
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
