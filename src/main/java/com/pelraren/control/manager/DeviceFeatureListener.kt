/*
 * Turns a device feature-list packet into a ControlCallbackBean for the function passed to the
 * constructor. A null packet reports CONTROL_STATUS_DATA_NULL and stops. Otherwise, packets that
 * ConnectManagerV2 accepts also go to ToolManager.handleLeboUrl. The nested deviceFunctionsInfo
 * JSON is parsed into a DeviceFeatureBean, and its detail gets the top-level apiVersion and ip
 * before the success result is sent.
 */
package com.pelraren.control.manager

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.callback.ReceivedDeviceFeatureListListener
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.database.bean.device.DeviceFeatureBean
import com.pelraren.utils.util.GsonUtils
import org.json.JSONObject

class DeviceFeatureListener : ReceivedDeviceFeatureListListener {
    override fun onReceivedFeatureList(featureListInfo: JSONObject) {
        if (featureListInfo == null) {
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_DATA_NULL, null))
            LogUtils.dTag(
                "connect",
                "STEP.>>>.PACKET.50022.7 <・)))><< " + "getDeviceFeature NULL"
            )
            return
        } else {
            ConnectManagerV2.instance.run {
                // Only handleLeboUrl depends on acceptance; parsing and the success callback below
                // run whether or not the packet is accepted.
                if (this.isAcceptPacket(featureListInfo)) {
                    ToolManager.handleLeboUrl(featureListInfo)
                }
            }
        }
        val deviceDetailInfo =
            featureListInfo.optString("deviceFunctionsInfo")
        val agmIp = featureListInfo.optString("ip")
        val feature =
            GsonUtils.fromJson(deviceDetailInfo, DeviceFeatureBean::class.java)
        // If parsing yields null, the safe calls skip both copies and the success result carries
        // null data.
        feature?.detail?.apiVersion = feature.apiVersion
        feature?.detail?.ip = agmIp
        LogUtils.dTag(
            "connect",
            "STEP.>>>.PACKET.50022.7 <・)))><< " + "getDeviceFeature SUCCESS $agmIp"
        )
        func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, feature))
    }

    private var func: (ControlCallbackBean<DeviceFeatureBean>) -> Unit

    constructor(func: (ControlCallbackBean<DeviceFeatureBean>) -> Unit) {
        this.func = func
    }
}
