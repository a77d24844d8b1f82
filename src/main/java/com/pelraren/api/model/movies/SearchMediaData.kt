/*
 * Holds a search response as nested mutable data: an envelope with status fields wraps a page of
 * rows plus a Paginator, and each row carries its own items. Every property has a default, so any
 * class here can be built without arguments and filled in later.
 */
package com.pelraren.api.model.movies

/**
 * Defaults of false, 0 and null mean a field left unset looks the same as one explicitly given
 * those values.
 */
data class SearchMediaData(
    var ret: Boolean = false,
    var code: Int = 0,
    var message: String? = null,
    var askId: String? = null,
    var data: PageData? = null
) {

    /**
     * Rows and paginator may both be null; check before reading.
     */
    data class PageData(
        var data: List<RowData>? = null,
        var paginator: Paginator? = null
    )

    data class RowData(
        var id: Int = 0,
        var title: String? = null,
        var status: Int = 0,
        var maxTotalView: Int = 0,
        var mediaType: Int = 0,
        var confStr: String? = null,
        var items: List<ItemData>? = null,
        var updatedAt: String? = null,
        var type: String? = null
    )

    /**
     * Unset numbers read as 0 and unset text as null.
     */
    data class ItemData(
        var id: Int = 0,
        var gmId: String? = null,
        var title: String? = null,
        var description: String? = null,
        var subtitle: String? = null,
        var verticalCover: String? = null,
        var platforms: String? = null,
        var category: String? = null,
        var actors: String? = null,
        var releaseTime: String? = null,
        var releaseArea: String? = null,
        var type: Int = 0,
        var sort: Int = 0,
        var showId: String? = null,
        var isCollected: String? = null,
        var extend: String? = null,
        var doubanScore: String? = null,
        var angleType: Int = 0,
        var anglePosition: Int = 0
    )

}
