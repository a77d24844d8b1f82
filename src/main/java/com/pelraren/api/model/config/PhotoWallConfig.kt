/*
 * Carries template edit description text and a maximum template count, both required.
 */
package com.pelraren.api.model.config

data class PhotoWallConfig(
    val templateEditDesc: String,
    val templateMaxCount: Int
)
