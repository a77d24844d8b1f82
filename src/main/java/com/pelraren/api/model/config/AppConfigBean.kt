/*
 * Pairs two optional AppVersion records, and either one may be null.
 */
package com.pelraren.api.model.config

data class AppConfigBean(
    val androidVersion: AppVersion?,
    val iosVersion: AppVersion?
)
