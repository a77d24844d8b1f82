/*
 * Holds an unwatched count and a watched count as one immutable value.
 */
package com.pelraren.api.model.movies

data class MovieCollectNumberBean(
    val unWatchCount: Int,
    val watchCount: Int
)
