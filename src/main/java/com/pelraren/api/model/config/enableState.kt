/*
 * Wraps a single integer enabled flag in an immutable data class.
 */
package com.pelraren.api.model.config

data class enableState (
    val enabled: Int
)
