/*
 * Holds one search hit as a content string, empty by default.
 */
package com.pelraren.api.model.community

data class SearchHitBean(
    val content: String = "",
)
