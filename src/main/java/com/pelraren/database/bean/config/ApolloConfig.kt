/*
 * Pairs a required id with JSON text that may be null.
 */
package com.pelraren.database.bean.config

data class ApolloConfig(
    val id: String,
    val json: String?
)
