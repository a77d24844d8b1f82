/*
 * Content item with nine required non-null fields and no defaults; url holds untyped entries.
 */
package com.pelraren.api.model.config

data class Content(
    val countDown: Long,
    val isForce: Boolean,
    val jumpType: String,
    val jumpUrl: String,
    val name: String,
    val type: String,
    val url: List<Any>,
    val validDate: List<String>,
    val version: String
)
