/*
 * ARouter provider contract; implementers process the supplied fastjson feature-state object.
 */
package com.pelraren.control.interfaces

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.fastjson.JSONObject

interface WallUtilInterface : IProvider {
    fun handleFeatureState(featureState: JSONObject)
}
