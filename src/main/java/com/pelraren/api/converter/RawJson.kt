/*
 * A data holder for a single string named result.
 */
package com.pelraren.api.converter

data class RawJson(val result: String)
