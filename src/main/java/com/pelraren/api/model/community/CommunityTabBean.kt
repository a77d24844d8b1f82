/*
 * Holds a list of community tab entries, each field defaulting to empty, zero or null.
 */
package com.pelraren.api.model.community

data class CommunityTabBean(
    val list: List<CommunityTab> = listOf()
) {
    /**
     * sort is typed Any? with a null default, unlike the other numeric fields.
     */
    data class CommunityTab(
        val barColor: String = "",
        val category: Int = 0,
        val id: Int = 0,
        val name: String = "",
        val picAfter: String = "",
        val picBefore: String = "",
        val sort: Any? = null,
        val subtitle: String = "",
        val title: String = "",
        val type: Int = 0,
        val version: String = "",
        val viewType: Int = 0
    )
}
