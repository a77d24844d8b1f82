/*
 * Data classes for a named help page whose sections each hold a list of items; every property has
 * a default, so each class can be built with no arguments, with zero, empty text, empty lists or
 * null in place of absent values.
 */
package com.pelraren.api.model.movies

data class GmaxHelpBean(
    val id: Int = 0,
    val name: String = "",
    val paginator: Paginator = Paginator(),
    val sections: List<Section> = ArrayList()
) {
    /**
     * Fields typed Any? have no declared shape, so callers must check or cast them before use.
     */
    data class Section(
        val articleResList: Any? = null,
        val communityGuide: Any? = null,
        val dataAssociateId: Int = 0,
        val extend: Any? = null,
        val id: Int = 0,
        val items: List<Item> = ArrayList(),
        val jumpUrl: String = "",
        val name: String = "",
        val subtitle: String = "",
        val title: String = "",
        val topicName: Any? = null,
        val type: String = "",
        val version: String = "",
        val videoResList: Any? = null
    )

    /**
     * Unlike in Section, dataAssociateId here is Any? rather than Int, and type is Int rather than
     * String.
     */
    data class Item(
        val background: String = "",
        val dataAssociateId: Any? = null,
        val dataInfo: Any? = null,
        val dataType: Int = 0,
        val description: String = "",
        val extend: Any? = null,
        val id: Int = 0,
        val jumpUrl: String = "",
        val sectionId: Int = 0,
        val sort: Any? = null,
        val subtitle: String = "",
        val title: String = "",
        val type: Int = 0
    )
}
