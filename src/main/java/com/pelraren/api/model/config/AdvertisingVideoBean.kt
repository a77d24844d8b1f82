/*
 * Holds a non-null list of strings, which may be empty.
 */
package com.pelraren.api.model.config

data class AdvertisingVideoBean(
    val list: List<String>
)
