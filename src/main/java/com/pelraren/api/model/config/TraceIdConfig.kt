/*
 * Carries an Int enabled flag, an Int pingPacketLossTime and three required, non-null string
 * lists.
 */
package com.pelraren.api.model.config

data class TraceIdConfig(
    val connectFailedList: List<String>,
    val enabled: Int,
    val notFoundedList: List<String>,
    val pingPacketLossTime: Int,
    val screenShotList: List<String>
)
