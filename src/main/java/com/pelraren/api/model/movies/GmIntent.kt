/*
 * Mutable holder whose properties are all nullable and default to null.
 */
package com.pelraren.api.model.movies

data class GmIntent(
    var gm_is: GmIs? = null,
    var id: Int? = null,
    var n: String? = null,
    var p: String? = null,
    var source: String? = null,
    var u: String? = null
)
