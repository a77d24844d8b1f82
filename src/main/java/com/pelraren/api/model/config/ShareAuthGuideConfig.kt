/*
 * Pairs a required enable flag with a required non-null url string.
 */
package com.pelraren.api.model.config

data class ShareAuthGuideConfig(
    val enable: Boolean,
    val url: String
)
