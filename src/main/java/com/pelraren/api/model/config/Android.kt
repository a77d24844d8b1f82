/*
 * Holds a single non-null supportVersion string, which is kept as text and never parsed.
 */
package com.pelraren.api.model.config

data class Android(
    val supportVersion: String
)
