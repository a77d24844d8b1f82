/*
 * Data holder for five non-null file strings; four are mutable, and jumpFile is read-only.
 */
package com.pelraren.api.model.user

data class ElfImageData (
    var originFile: String,
    var jointFile: String,
    var maskFile: String,
    var runFile: String,
    val jumpFile :String
)
