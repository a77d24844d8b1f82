/*
 * Pairs a required sn with an optional list of strings.
 */
package com.pelraren.api.model.device

import java.util.ArrayList

data class FastAppBean(
    val sn: String,
    val quickApps: ArrayList<String>?
)
