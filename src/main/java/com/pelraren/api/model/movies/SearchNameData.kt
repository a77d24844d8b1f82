/*
 * Holds name-search results; records defaults to empty but may be null.
 */
package com.pelraren.api.model.movies

data class SearchNameData(
    var records: List<Record>?=emptyList(),
    var total: Int? = null
)
