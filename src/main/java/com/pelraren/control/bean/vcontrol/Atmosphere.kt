/*
 * Immutable holder of an action code, a type and a URL, all private.
 */
package com.pelraren.control.bean.vcontrol

data class Atmosphere(
    private val action: Int, private val type: String, private val url: String
)
