/*
 * Holds an Int flag and a URL string, both required at construction.
 */
package com.pelraren.api.model.config

data class SuggestionConfig(
    val isWeb: Int,
    val url: String
)
