/*
 * Fulfils Cp02UtilInterface by passing feature state JSON to Cp02LightUtil.handleLightFeature;
 * init does nothing.
 */
package com.pelraren.zhushou.devices.cp02light

import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.pelraren.control.interfaces.Cp02UtilInterface

class Cp02UtilImpl : Cp02UtilInterface {
    override fun init(context: Context?) {
    }

    override fun handleFeatureState(featureState: JSONObject) {
        Cp02LightUtil.handleLightFeature(featureState)
    }
}
