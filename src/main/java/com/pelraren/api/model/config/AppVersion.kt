/*
 * Version record whose strategy defaults to 0; every other field is nullable.
 */
package com.pelraren.api.model.config

data class AppVersion(
    val desc: String?,
    val downloadURL: String?,
    val strategy: Int = 0,
    val version: String?
)
