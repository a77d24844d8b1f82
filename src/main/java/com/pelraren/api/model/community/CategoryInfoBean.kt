/*
 * Holds one page of category records with its paging details; every field has an empty or zero
 * default, so no argument is required.
 */
package com.pelraren.api.model.community

data class CategoryInfoBean(
    val data: List<Data> = listOf(),
    val paginator: Paginator = Paginator()
) {
    data class Data(
        val cover: String = "",
        val id: Int = 0,
        val name: String = "",
        val sort: Int = 0,
        val status: Int = 0,
        val topicId: Int = 0,
        val version: String = ""
    )

    /**
     * orderSegment is typed Any? and defaults to null, so its shape is left open.
     */
    data class Paginator(
        val currentPage: Int = 0,
        val orderSegment: Any? = null,
        val pageSize: Int = 0,
        val totalPage: Int = 0,
        val totalRecord: Int = 0
    )
}
