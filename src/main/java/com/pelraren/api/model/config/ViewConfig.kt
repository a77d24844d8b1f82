/*
 * Nests a View that holds two required Int values, guide and movie.
 */
package com.pelraren.api.model.config

data class ViewConfig(
    val view: View
) {
    data class View(
        val guide: Int,
        val movie: Int
    )
}
