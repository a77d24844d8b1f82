package com.pelraren.api.model.config

/**
 * One user setting as the config endpoint takes it: its key and its value.
 */
data class KeyValue(
    var key: String,
    var value: Any?
)
