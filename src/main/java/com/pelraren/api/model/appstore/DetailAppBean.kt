/*
 * Pairs one app's details with a nullable list of recommended CategoryApp entries.
 */
package com.pelraren.api.model.appstore

data class DetailAppBean(
    val details: Details?,
    val recommend: List<CategoryApp>?
)
