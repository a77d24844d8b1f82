/*
 * Mutable holder whose three properties are all nullable and default to null.
 */
package com.pelraren.api.model.movies

data class GmIs (
    var episode: String? = null,
    var i: String? = null,
    var m: Int? = null
)
