package com.pelraren.control.bean.network

/** * An entity representing the ping response received from a ping request. */
data class PingData constructor(
        /** ping时延实际值  */
        var latency: Float,
        /** ping 是否返回成功  */
        var success: Boolean)
