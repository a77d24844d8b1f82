/*
 * Immutable trace-ID settings: an Int enabled value, three string lists and a ping packet-loss
 * time.
 */
package com.pelraren.zhushou.main

data class TraceIdConfig(
    val connectFailedList: List<String>,
    val enabled: Int,
    val notFoundedList: List<String>,
    val pingPacketLossTime: Int,
    val screenShotList: List<String>
)
