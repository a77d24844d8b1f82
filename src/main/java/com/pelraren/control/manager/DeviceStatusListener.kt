/*
 * Forwards a device status packet as its JSON text in a success ControlCallbackBean. For packets
 * that ConnectManagerV2 accepts, it then fans the same state out to up to four feature helpers,
 * looked up by ARouter path. Each helper gets a fastjson copy of the packet, and a route that does
 * not resolve to the expected interface is skipped by the safe cast. A null packet reports
 * CONTROL_STATUS_DATA_NULL and nothing else.
 */
package com.pelraren.control.manager

import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.callback.ReceivedDeviceStateListener
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.interfaces.Cp02UtilInterface
import com.pelraren.control.interfaces.HealthUtilInterface
import com.pelraren.control.interfaces.WallElfUtilInterface
import com.pelraren.control.interfaces.WallUtilInterface
import com.pelraren.control.utils.XGIMILOG
import org.json.JSONObject

class DeviceStatusListener : ReceivedDeviceStateListener {
    override fun onReceivedDeviceStateInfo(jsonObject: JSONObject) {
        if (jsonObject == null) {
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_DATA_NULL, null))
            return
        }
        func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, jsonObject.toString()))
        XGIMILOG.D("getDeviceStatus successful：$jsonObject")
        // Re-parsed from its text because the helpers take a fastjson object rather than an
        // org.json one; it is built before the acceptance check, so it exists even when no helper
        // runs.
        val sucJson = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.toString())
        ConnectManagerV2.instance.run {
            if (this.isAcceptPacket(jsonObject)) {
                (ARouter.getInstance().build("/DevicesControl/HealthUtil")
                    .navigation() as? HealthUtilInterface)?.handleFeatureState(sucJson)
                (ARouter.getInstance().build("/DevicesControl/WallUtil")
                    .navigation() as? WallUtilInterface)?.handleFeatureState(sucJson)
                (ARouter.getInstance().build("/DevicesControl/WallElfUtil")
                    .navigation() as? WallElfUtilInterface)?.handleFeatureState(sucJson)
                (ARouter.getInstance().build("/DevicesControl/Cp02LightUtil")
                    .navigation() as? Cp02UtilInterface)?.handleFeatureState(sucJson)
            }
        }

    }

    private var func: (ControlCallbackBean<String>) -> Unit

    constructor(func: (ControlCallbackBean<String>) -> Unit) {
        this.func = func
    }
}
