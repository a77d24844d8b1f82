/*
 * One named capability flag and its description; ClientConfig scans a list of these.
 */
package com.pelraren.Mirrorscreen.entity

data class CastFeature(
    val key: String,
    val isSupport: Boolean,
    val desc: String
)
