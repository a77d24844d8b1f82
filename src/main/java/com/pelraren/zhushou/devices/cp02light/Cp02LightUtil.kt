/*
 * Routes light state and commands between ToolManager and Cp02Manager. handleLightFeature pulls up
 * to four feature values out of a JSON state object and pushes each one found into
 * Cp02Manager.instance. The query and command wrappers call ToolManager and pass the reply's data
 * to the caller's callback only on success. Failed or empty replies are dropped without calling
 * back, so callers get no signal for them.
 */
package com.pelraren.zhushou.devices.cp02light

import com.alibaba.fastjson.JSONObject
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket.SendCmdDealBean
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.utils.FeatureUtil
import com.pelraren.database.bean.device.DeviceStateBean

object Cp02LightUtil {

    /**
     * Feature keys looked up in the JSON state passed to handleLightFeature.
     */
    const val lightSwitch = "lightSwitch"
    const val ceilingLampMode = "ceilingLampMode"
    const val lightBrightness = "lightBrightness"
    const val lightColorTemp = "lightColorTemp"

    /**
     * Each key is handled on its own, in the fixed order switch, mode, brightness, colour
     * temperature. A key for which parseFeatureState returns null is skipped; the others are
     * logged and forwarded. A null featureState does nothing.
     */
    fun handleLightFeature(featureState: JSONObject?) {
        if (featureState != null) {
            val lightSwitch =  FeatureUtil.parseFeatureState(featureState, lightSwitch);
            if (lightSwitch != null) {
                LogUtils.eTag("50023灯光开关",lightSwitch.toString())
                Cp02Manager.instance.obvOnOff(lightSwitch)
            }
            val ceilingLampMode =  FeatureUtil.parseFeatureState(featureState, ceilingLampMode);
            if (ceilingLampMode != null) {
                LogUtils.eTag("50023灯光模式",ceilingLampMode.toString())
                Cp02Manager.instance.obvMode(ceilingLampMode)
            }
            val lightBrightness =  FeatureUtil.parseFeatureState(featureState, lightBrightness);
            if (lightBrightness != null) {
                LogUtils.eTag("50023灯光亮度",lightBrightness.toString())
                Cp02Manager.instance.obvBrightness(lightBrightness)
            }
            val lightColorTemp =  FeatureUtil.parseFeatureState(featureState, lightColorTemp);
            if (lightColorTemp != null) {
                LogUtils.eTag("50023灯光色温",lightColorTemp.toString())
                Cp02Manager.instance.obvColorTemp(lightColorTemp)
            }
        }
    }

    /**
     *      获取灯的状态数据
     */
    fun getLightStatus(
        value: String,

        func: (DeviceStateBean) -> Unit
    ) {
        // The callback runs only when the reply code is 0, data is non-null and its
        // featureDetailInfo is non-null. In every other case func is never invoked.
        ToolManager.getLightStatus(value) {
            if (it.code == 0) {
                it.data?.apply {
                    featureDetailInfo?.let(func)
                }
            }
        }
    }

    /**
     *      灯的开关
     */
    fun switchLight(value: String, func: (SendCmdDealBean) -> Unit) {
        // The first argument "0" is fixed for this command, as are "3", "1" and "2" in the three
        // wrappers below. value is passed through unchanged, and func runs only on
        // CONTROL_STATUS_SUCCESS with non-null data.
        ToolManager.switchLight("0", value) {
            if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                it.data?.apply {
                    func(this)
                }
            }
        }
    }

    /**
     *      选择灯模式
     */
    fun selectMode(value: String?, func: (SendCmdDealBean) -> Unit) {
        // value may be null and is handed to ToolManager as is.
        ToolManager.selectMode("3", value) {
            if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                it.data?.apply {
                    func(this)
                }
            }
        }
    }

    /**
     *      设置灯的色温
     */
    fun setColorTemperature(value: String, func: (SendCmdDealBean) -> Unit) {
        ToolManager.setColorTemperature("1", value) {
            if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                it.data?.apply {
                    func(this)
                }
            }
        }
    }

    /**
     *      设置灯的亮度
     */
    fun setBrightness(value: String, func: (SendCmdDealBean) -> Unit) {
        // Logs the requested value before sending, and logs the raw reply data on every reply,
        // including failures, where it prints null if data is absent.
        LogUtils.eTag("灯的设置亮度",value)
        ToolManager.setBrightness("2", value) {
            LogUtils.eTag("灯的设置亮度" +" data:",it.data.toString())
            if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                it.data?.apply {
                    func(this)
                }
            }
        }
    }

}
