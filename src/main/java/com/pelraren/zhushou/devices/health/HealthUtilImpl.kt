/*
 * Lets the core layer reach the health feature through HealthUtilInterface by forwarding
 * feature-state updates to HealthUtil.handleFeatureState.
 */
package com.pelraren.zhushou.devices.health

import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.pelraren.control.interfaces.HealthUtilInterface

/**
 * 描述： 给核心层用的接口实现类
 *
 */
class HealthUtilImpl : HealthUtilInterface {
    override fun init(context: Context?) {
    }

    override fun handleFeatureState(featureState: JSONObject) {
        HealthUtil.handleFeatureState(featureState)
    }
}
