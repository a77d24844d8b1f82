/*
 * Adapts WallElfUtil to WallElfUtilInterface by passing handleFeatureState through; init does
 * nothing, so no setup is needed.
 */
package com.pelraren.zhushou.devices.wallelf

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.pelraren.control.interfaces.WallElfUtilInterface

class WallElfUtilImpl: WallElfUtilInterface {
    override fun handleFeatureState(featureState: JSONObject) {
        WallElfUtil.handleFeatureState(featureState)
    }

    override fun init(context: Context?) {
    }
}
