/*
 * Pairs an optional SpuConfig list with an optional version string, both null by default.
 */
package com.pelraren.api.model.config

import com.pelraren.database.bean.config.SpuConfig

data class SpuConfigVersionBean(
    val list: List<SpuConfig>? = null,
    val version: String? = null
)
