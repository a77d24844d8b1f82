/*
 * Nullable, mutable pair of a search word and its highlight value.
 */
package com.pelraren.api.model.movies

data class Records(
    var word:String?,
    var highlightValue:String?
)
