/*
 * Turns health UI selections into intents for the TV and feeds incoming feature state into
 * HealthManager. Both sendData variants parse a stored intent URI and attach the chosen value as a
 * string extra under IMMERSED_SCENE_MODE_VALUE. They then hand the re-serialized URI and intent
 * type to WallUtil.operateGMWall. handleFeatureState goes the other way: it pulls the
 * IMMERSED_HEALTHY detail out of the feature state and passes its category array and base bean to
 * HealthManager.setInitData, or asks the TV for data when no detail is present and
 * HealthManager.isCP01 is set.
 */
package com.pelraren.zhushou.devices.health

import android.content.Intent

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.pelraren.control.utils.FeatureUtil
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.zhushou.devices.gmwall.WallUtil
import com.pelraren.zhushou.devices.health.bean.HealthBaseBean
import com.pelraren.zhushou.devices.health.bean.HealthItemChildBean
import com.pelraren.zhushou.devices.health.bean.HealthOperationBean
import com.pelraren.zhushou.devices.health.bean.HealthOptionBean
import com.pelraren.zhushou.devices.wake.WakeSettingManager

import java.net.URISyntaxException

/**
 * 描述：根据bean构建operation数据，打包数据并根据intent添加extra，然后调用
 *
 */
object HealthUtil {
    private const val FEATURE_IMMERSED_HEALTHY_KEY = "IMMERSED_HEALTHY"
    private const val IMMERSED_SCENE_MODE_VALUE = "IMMERSED_SCENE_MODE_VALUE"


    fun sendData(healthItemChildBean: HealthItemChildBean?) {
        val operation = buildHealthOperation(healthItemChildBean)
        if (operation != null && operation.intentUri != null) {
            var intent: Intent? = null
            try {
                // Only URISyntaxException is caught; a malformed URI is printed and the send is
                // skipped.
                intent = Intent.parseUri(operation.intentUri, 0)
                intent.putExtra(
                    IMMERSED_SCENE_MODE_VALUE,
                    parseValue(operation)
                )
                WallUtil.operateGMWall(
                    intent.toUri(0),
                    operation.intentType?.toInt() ?: 0
                )
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }
    }

    fun sendData(option: HealthOptionBean?, value: List<HealthItemChildBean>?) {
        if (option != null && option.intentUri != null) {
            var intent: Intent? = null
            try {
                intent = Intent.parseUri(option.intentUri, 0)
                // The whole child list is serialized as one JSON string; a null list sends the
                // intent with no extra.
                value?.let {
                    intent!!.putExtra(
                        IMMERSED_SCENE_MODE_VALUE,
                        JSONObject.toJSONString(it)
                    )
                }
                WallUtil.operateGMWall(
                    intent.toUri(0),
                    option.intentType?.toInt() ?: 0
                )
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 利用上层给的intent告诉tv自己想要数据
     */
    fun requestTVData() {
        if (HealthManager.healthBaseBean?.requestData != null) {
            val healthBaseBean = HealthManager.healthBaseBean
            val requestData = healthBaseBean.requestData
            XGIMILOG.D("health request data from tv")
            // The stored URI is passed through as is, without parsing or extras; a null URI sends
            // nothing.
            requestData?.intentUri?.apply {
                WallUtil.operateGMWall(this, requestData.intentType?.toInt() ?: 0)
            }
        } else {
            XGIMILOG.E("health request intent is null!!!")
        }
    }

    private fun parseValue(healthOperationBean: HealthOperationBean?): String? {
        if (healthOperationBean == null) {
            return null
        }
        // uiType picks the encoding. Types 1, 2, 3 and 6 serialize the value as JSON, and 4 and 5
        // pass it only if it already is a String, so a value of 7 for uiType 4 gives null. Any
        // other type sends an empty string.
        return when (healthOperationBean.uiType) {
            1, 2, 3, 6 -> {
                JSONObject.toJSONString(healthOperationBean.value)
            }

            4, 5 -> {
                if (healthOperationBean.value == null) null else healthOperationBean.value as? String
            }

            else -> ""
        }
    }

    fun handleFeatureState(featureState: JSONObject?) {
        try {
            featureState ?: return
            val featureDetailJson = FeatureUtil.parseFeatureState(
                featureState,
                FEATURE_IMMERSED_HEALTHY_KEY
            )
            if (featureDetailJson != null) {
                // A detail object without a category array is ignored: nothing is stored and the
                // TV is not asked.
                val jsonArray: JSONArray? = featureDetailJson.getJSONArray("category")
                if (jsonArray != null) {
                    val healthBaseBean: HealthBaseBean = JSON.toJavaObject(
                        featureDetailJson.getJSONObject("value"),
                        HealthBaseBean::class.java
                    )
                    HealthManager.setInitData(jsonArray, healthBaseBean)
                    return
                }
            } else {
                XGIMILOG.D("alarmwakeup iscp01:" + WakeSettingManager.instance.isCP01)
                // With no detail in the feature state, only a CP01-capable device asks the TV to
                // send its data.
                if (HealthManager.isCP01) {
                    requestTVData()
                }
            }
        } catch (e: Exception) {
            // Any exception, including one thrown from setInitData, is logged and not rethrown.
            XGIMILOG.E("handleFeatureState:$e")
        }
    }


    private fun buildHealthOperation(healthItemChildBean: HealthItemChildBean?): HealthOperationBean? {
        if (healthItemChildBean == null) {
            return null
        }
        // Copies the option's URI and type and the item's dataValue; a null option leaves both
        // null, so sendData sends nothing for it.
        val healthOperationBean = HealthOperationBean().apply {
            uiType = healthItemChildBean.uiType
            intentUri = healthItemChildBean.option?.intentUri
            intentType = healthItemChildBean.option?.intentType
            value = healthItemChildBean.dataValue
        }
        return healthOperationBean
    }
}
