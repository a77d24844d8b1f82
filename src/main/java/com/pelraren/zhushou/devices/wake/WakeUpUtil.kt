/*
 * Sends wake-up settings to the wall device through WallUtil.operateGMWall, as an intent URI plus
 * an integer intent type. setWakeUpData rewrites the bean's intent URI so that it carries an extra
 * whose value parseValue picks by parent key. requestTVData resends the reTriggerBean held by
 * WakeSettingManager unchanged. handleFeatureState reads the feature state stored under
 * FEATURE_WAKE_UP_KEY. When no state is found and the manager reports isCP01, it falls back to
 * requestTVData.
 */
package com.pelraren.zhushou.devices.wake

import android.content.Intent
import com.alibaba.fastjson.JSONObject
import com.pelraren.control.utils.FeatureUtil
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.zhushou.devices.gmwall.WallUtil
import com.pelraren.zhushou.devices.gmwall.bean.WakeOperationBean
import java.net.URISyntaxException

object WakeUpUtil {

    private const val FEATURE_WAKE_UP_KEY = "COM_PELRAREN_HOME_IMMERSED_ALARM"

    private const val IMMERSED_ALARM_MODE_VALUE = "IMMERSED_ALARM_MODE_VALUE"

    /**
     * A null bean sends nothing. A malformed intentUri makes parseUri throw, and the catch below
     * prints it, so nothing is sent then either. intentType must be a decimal integer string for
     * toInt.
     */
    fun setWakeUpData(wakeBean: WakeOperationBean?) {
        if (wakeBean == null) {
            return
        }
        var intentUri = wakeBean.intentUri
        try {
            val data = Intent.parseUri(intentUri, 0)
            data.putExtra(IMMERSED_ALARM_MODE_VALUE, parseValue(wakeBean))
            // The URI is rebuilt from the parsed Intent, so the extra added above is encoded into
            // the string that gets sent.
            intentUri = data.toUri(0)
            val intentType = wakeBean.intentType
            WallUtil.operateGMWall(intentUri, intentType.toInt())
        } catch (url: URISyntaxException) {
            url.printStackTrace()
        }
    }

    // 获取上次保存在TV中的数据
    fun requestTVData() {
        val wakeBean: WakeOperationBean? = WakeSettingManager.instance.reTriggerBean
        if (wakeBean != null) {
            XGIMILOG.D("alarmwakeup request data from tv")
            val intent = wakeBean.intentUri
            val intentType = wakeBean.intentType
            WallUtil.operateGMWall(intent, intentType.toInt())
        } else {
            XGIMILOG.E("alarmwakeup request intent is null!!!")
        }
    }

    /**
     * Mode and light-wakeup values pass through only when they are Strings, and otherwise give
     * null. Repeat and scene values become fastjson JSON text. A time value is formatted with a
     * string template, so 7 gives "7" and null gives "null". Any other key gives "".
     */
    private fun parseValue(bean: WakeOperationBean?): String? {
        if (bean == null) {
            return null
        }
        when (bean.getParentKey()) {
            "IMMERSED_ALARM_WAKEUP_MODE" -> {
                val modeVal: Any = bean.getValue() ?: return null
                if (modeVal is String) {
                    return modeVal
                }
                return null
            }
            "IMMERSED_ALARM_REPEAT" -> return JSONObject.toJSONString(bean.getValue())
            "IMMERSED_ALARM_SCENE" -> return JSONObject.toJSONString(bean.getValue())
            "IMMERSED_ALARM_LIGHT_WAKEUP" -> {
                val value: Any = bean.getValue() ?: return null
                if (value is String) {
                    return value
                }
                return null
            }
            "IMMERSED_ALARM_TIME" -> return "${bean.getValue()}"
        }
        return ""
    }

    /**
     * Returns quietly on null input, when FeatureUtil finds no feature under the key, or when that
     * feature has no "category" array. Exceptions are printed rather than thrown.
     */
    fun handleFeatureFunc(jsonObject: JSONObject?) {
        if (jsonObject == null) {
            return
        }

        try {
            val feature =
                FeatureUtil.parseFeatureFunc(jsonObject, FEATURE_WAKE_UP_KEY) ?: return
            if (feature.getJSONArray("category") == null) {
                return
            }
            feature.getJSONArray("category")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun handleFeatureState(jsonObject: JSONObject?) {
        if (jsonObject == null) {
            return
        }
        try {
            val feature =
                FeatureUtil.parseFeatureState(jsonObject, FEATURE_WAKE_UP_KEY)
            // A missing state is the only case that falls back to the copy stored on the TV, and
            // only when isCP01 is true.
            if (feature == null) {
                XGIMILOG.D("alarmwakeup iscp01:" + WakeSettingManager.instance.isCP01)
                if (WakeSettingManager.instance.isCP01) {
                    requestTVData()
                }
                return
            }
            if (feature.getJSONArray("category") == null) {
                return
            }
            val valueObj: JSONObject = feature.getJSONObject("value")
            // This inner try logs failures while reading the value fields. Failures before it
            // reach the outer handler and are logged with a different prefix.
            try {
                val currentTime = valueObj.getLong("currentTime")
                val wakeBean = WakeOperationBean()
                wakeBean.setParentKey(FEATURE_WAKE_UP_KEY)
                wakeBean.setIntentType(valueObj.getString("intentType"))
                wakeBean.setIntentUri(valueObj.getString("intentUri"))
            } catch (e: Exception) {
                XGIMILOG.E("error:" + e.message)
            }
        } catch (e: Exception) {
            XGIMILOG.E("handleFeatureState:$e")
            return
        }
    }
}
