/*
 * Wraps a single non-null Content value as the launch image configuration.
 */
package com.pelraren.api.model.config

data class LaunchImageConfig(
    val content: Content
)
