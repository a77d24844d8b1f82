/*
 * Holds a nullable java.util.HashMap that maps string keys to string values.
 */
package com.pelraren.api.model.config

data class Sn2CodeBean(
    var sn2Code: java.util.HashMap<String, String>?
)
