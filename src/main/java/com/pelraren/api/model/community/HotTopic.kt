/*
 * Holds one page of hot community topics with their paging counts; every field has a default, so a
 * topic or paginator built without values gets empty strings, zeros or null.
 */
package com.pelraren.api.model.community

data class HotTopic(
    val data: List<Data> = emptyList(),
    val paginator: Paginator = Paginator()
) {
    data class Data(
        val _id: String = "",
        val articleNum: Int = 0,
        val cover: String = "",
        val hotCover: String = "",
        val jumpUrl: String = "",
        val name: String = "",
        val pageView: Int = 0,
        val tag: String = ""
    ) {
        // Names of 20 or more characters are cut to their first 19
        val articleName: String
            get() {
                if (name.length >= 20) {
                    // A name of exactly 20 characters also loses its last character, giving 19.
                    return name.substring(0, 19)
                }
                return name
            }
    }

    data class Paginator(
        val currentPage: Int = 0,
        val orderSegment: Any? = null,
        val pageSize: Int = 0,
        val totalPage: Int = 0,
        val totalRecord: Int = 0
    )
}
