/*
 * Holds a mutable namespace, key and value triple, all three non-null strings.
 */
package com.pelraren.api.model.config

data class ApolloConfigBean(
    var namespace: String,
    var key: String,
    var value: String
)
