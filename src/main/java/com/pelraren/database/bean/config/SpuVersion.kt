/*
 * Pairs an integer id with a version string, both required and read-only.
 */
package com.pelraren.database.bean.config

data class SpuVersion(
    val id: Int,
    val version: String
)
