/*
 * Wraps recommended search entries, each carrying only a string id.
 */
package com.pelraren.api.model.movies

data class SearchRecommendBean(
    val records: List<Record>
) {
    data class Record(
        val id: String
    )
}
