/*
 * Adapts WallUtilInterface to the WallUtil object: init does nothing, and handleFeatureState
 * forwards the JSON unchanged.
 */
package com.pelraren.zhushou.devices.gmwall

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.pelraren.control.interfaces.WallUtilInterface

class WallUtilImpl : WallUtilInterface {
    override fun init(context: Context) {
    }

    override fun handleFeatureState(jsonObj: JSONObject) {
        WallUtil.handleFeatureState(jsonObj)
    }
}
