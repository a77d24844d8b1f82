/*
 * Holds one page of movie cache records together with its paging details; every property has a
 * default, so each class can be built with no arguments.
 */
package com.pelraren.api.model.movies

data class DeviceCacheBean(
    val list: List<MovieCache> = listOf(),
    val paginator: Paginator = Paginator()
) {
    /**
     * One cache record; errorMsg is typed Any? and null by default, while the other fields default
     * to empty strings or zero.
     */
    data class MovieCache(
        val createdAt: String = "",
        val errorCode: String = "",
        val errorMsg: Any? = null,
        val index: Int = 0,
        val poster: String = "",
        val programId: Int = 0,
        val progress: Int = 0,
        val serialNo: String = "",
        val showId: String = "",
        val showName: String = "",
        val status: Int = 0,
        val storageType: Int = 0,
        val tvTaskAcceptTs: String = "",
        val updatedAt: String = "",
        val videoId: String = "",
        val videoIndex: String = "",
        val videoName: String = "",
        val videoPoster: String = "",
        val videoSize: String = "",
        val vthumbUrl: String = ""
    )

    data class Paginator(
        val currentPage: Int = 0,
        val orderSegment: Any? = null,
        val pageSize: Int = 0,
        val totalPage: Any? = null,
        val totalRecord: Int = 0
    )
}
