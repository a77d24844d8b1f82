/*
 * A mutable holder whose properties all default to null, so Intent() is valid.
 */
package com.pelraren.api.model.movies

data class Intent(
    var df_icon: String? = null,
    var from: String? = null,
    var gm_intent:  GmIntent? = null,
    var icon: String? = null,
)
