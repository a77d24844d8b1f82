/*
 * Models a selected listing as rows plus a paginator, where each row nests its own item list, so
 * data is reached list, then row, then items.
 */
package com.pelraren.api.model.movies

data class SelectedData(
    val list: List<Row>,
    val paginator: Paginator
) {
    /**
     * One entry inside a row; isCollected defaults to false and, with title, is the only mutable
     * field.
     */
    data class Item(
        val actors: String,
        val anglePosition: Int,
        val angleType: Int,
        val category: String?,
        val description: String?,
        val doubanScore: String?,
        val extend: String,
        val gmId: String,
        val id: Int,
        var isCollected:Boolean=false,
        val platforms: String?,
        val releaseArea: String?,
        val releaseTime: String?,
        val showId: String?,
        val sort: Int?,
        val subtitle: String?,
        var title: String?,
        val type: Int,
        val verticalCover: String?
    )

    /**
     * A row groups its items under an optional title; maxTotalView, mediaType and status may be
     * null.
     */
    data class Row(
        val confStr: String,
        val id: Int,
        val items: List<Item>,
        val maxTotalView: Int?,
        val mediaType: Int?,
        val status: Int?,
        val title: String?,
        val updatedAt: String?
    )
}
