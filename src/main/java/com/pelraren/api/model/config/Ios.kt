/*
 * Carries one supported-version value, kept as a string rather than a parsed number.
 */
package com.pelraren.api.model.config

data class Ios(
    val supportVersion: String
)
