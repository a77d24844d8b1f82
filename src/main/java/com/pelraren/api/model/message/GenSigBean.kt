/*
 * Mutable data holder pairing a user signature string with its expire and genTime values.
 */
package com.pelraren.api.model.message

data class GenSigBean(
    var expire: Int,
    var genTime: String,
    var usersig: String
)
