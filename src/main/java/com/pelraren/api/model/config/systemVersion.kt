/*
 * Wraps one non-null system version string in an immutable data class.
 */
package com.pelraren.api.model.config

data class systemVersion (
    val systemVersion: String
)
