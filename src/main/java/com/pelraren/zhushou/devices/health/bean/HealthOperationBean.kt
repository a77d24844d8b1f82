/*
 * Serializable operation record: a numeric UI type, an intent type and URI, a parent key and an
 * untyped value.
 */
package com.pelraren.zhushou.devices.health.bean

import java.io.Serializable

class HealthOperationBean : Serializable {
    /**
     * UI 类型
     */
    var uiType = 0

    /**
     * 请求数据
     */
    var intentType: String? = null
    var intentUri: String? = null
    /**
     * 父级键
     */
    var parentKey: String? = null

    /**
     * 对应value值
     */
    var value: Any? = null
}
