/*
 * A data holder for one optional query string, which defaults to null.
 */
package com.pelraren.api.model.config

data class ManualConfigContent(
    var query: String? = null
)
