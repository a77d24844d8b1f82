/*
 * Holds one page of items with its paginator; the list is a MutableList, so callers can change it
 * in place.
 */
package com.pelraren.api.model.movies

data class CloudClassify(
    val list: MutableList<Item>,
    val paginator: Paginator
) {
    data class Item(
        val doubanScore: String? = "",
        val gmId: String,
        val gmStatus: Int,
        val showStatus: Int,
        val status: Int,
        val title: String,
        val vthumbUrl: String
    ) {
        /**
         * Properties declared in the body stay out of equals, hashCode, copy and toString, so
         * copy() resets both flags to false.
         */
        var isSelected: Boolean = false
        var isEdit: Boolean = false
    }
}
