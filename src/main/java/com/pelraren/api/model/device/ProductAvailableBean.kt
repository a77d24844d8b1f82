/*
 * Version string plus a two-level string-keyed map of untyped values.
 */
package com.pelraren.api.model.device

import java.util.HashMap

data class ProductAvailableBean(
    val version: String,
    val content: HashMap<String, HashMap<String, Any>>
)
