/*
 * Serializable status record with a timestamp, a title and an optional request holding an intent
 * type and URI.
 */
package com.pelraren.zhushou.devices.health.bean

import java.io.Serializable

/**
 * 状态数据
 */
class HealthBaseBean : Serializable {
    /**
     * 时间戳
     */
    var currentTime: Long = 0

    /**
     * 标题
     */
    var title: String? = null


    /**
     * 请求数据
     */
    var requestData: RequestDataBean? = null

    class RequestDataBean{

        var intentType: String? = null

        var intentUri: String? = null

    }




}
