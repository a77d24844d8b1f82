/*
 * Holds one mutable version string that is null until set, so Common() is valid.
 */
package com.pelraren.api.model.config

data class Common(var version: String? = null)
