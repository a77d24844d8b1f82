/*
 * Carries prefix-search results; records defaults to empty, while total must be passed.
 */
package com.pelraren.api.model.movies

data class SearchPrefixNameData(
    var total: Int?,
    var records:List<Records> = emptyList()
)
