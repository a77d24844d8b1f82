/*
 * Holds one nullable launchImageConfig value, so callers must handle its absence.
 */
package com.pelraren.api.model.config

data class AdvertisingConfigBean(
    val launchImageConfig: LaunchImageConfig?
)
