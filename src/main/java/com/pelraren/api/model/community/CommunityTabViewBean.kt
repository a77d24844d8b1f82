/*
 * Models a community tab as data: a tab id and name, paging figures in Paginator, and an optional
 * list of Section entries. Each Section holds Item entries plus nullable article and video lists.
 * Nearly every field has a default, so these objects can be built with most values missing. Item
 * also reads its jumpUrl to get a page name and query values.
 */
package com.pelraren.api.model.community

data class CommunityTabViewBean(
    val id: Int = 0,
    val name: String = "",
    val paginator: Paginator = Paginator(),
    val sections: List<Section>? = null,
) {

    /**
     * The counts default to 0 and the texts to empty strings when absent.
     */
    data class ArticleItem(
        val commentCount: Int = 0,
        val cover: String = "",
        val praiseCount: Int = 0,
        val sourceId: String = "",
        val title: String = "",
        val viewCount: Int = 0,
    ) {

        // Title cut to its first 19 characters once it reaches 20
        val topic: String
            get() = title?.let { if (it.length >= 20) it.substring(0, 19) else it } ?: ""
    }

    /**
     * Unlike Item, its jumpUrl is typed Any?, so the parsing helpers in Item do not apply to it.
     */
    data class DataInfo(
        val backdrop: String = "",
        val colorValue: String? = null,
        val cover: String = "",
        val desc: String = "",
        val id: String = "",
        val jumpUrl: Any? = null,
        val title: String = "",
    )

    data class Item(
        val background: String = "",
        val dataAssociateId: Any? = null,
        val dataInfo: DataInfo? = null,
        val dataType: Int = 0,
        val description: String = "",
        val extend: Any? = null,
        val id: Int = 0,
        val jumpUrl: String? = null,
        val sectionId: Int = 0,
        val sort: Any? = null,
        val subtitle: String = "",
        val title: String = "",
        val type: Int = 0,
    ) {

        // Page name of a "page://" jump URL, without its query part
        val jumpType: String
            get() {
                val jumpUrl = this.jumpUrl
                return if (jumpUrl?.startsWith("page://") == true) {
                    jumpUrl.substringAfter("page://").split("?").run {
                        getOrNull(0).takeIf { !it.isNullOrEmpty() } ?: jumpUrl.split("://").getOrNull(0).orEmpty()
                    }
                } else ""
            }

        // Value for the given key among the "key=value" parts of a "page://" jump URL
        fun getJumpUrlParams(key: String): String {
            val jumpUrl = this.jumpUrl.orEmpty()
            return if (jumpUrl.startsWith("page://")) {
                jumpUrl.substringAfter("page://", "").split("?", "&").forEach {
                    val split = it.split("=")
                    if (split.getOrNull(0) == key) {
                        // This returns from getJumpUrlParams itself, so the first match wins; a
                        // part with no "=" gives an empty string.
                        return split.getOrNull(1).orEmpty()
                    }
                }
                ""
            } else ""
        }
    }

    data class Paginator(
        val currentPage: Int = 0,
        val orderSegment: Any? = null,
        val pageSize: Int = 0,
        val totalPage: Int = 0,
        val totalRecord: Int = 0,
    )

    /**
     * articleResList and videoResList have no default, so every construction must pass them, even
     * as null.
     */
    data class Section(
        val articleResList: List<ArticleItem>?,
        val communityGuide: Any? = null,
        val dataAssociateId: Int? = 0,
        val extend: Any? = null,
        val id: Int = 0,
        val items: List<Item> = emptyList(),
        val jumpUrl: String = "",
        val name: String = "",
        val subtitle: String = "",
        val title: String = "",
        val topicName: String? = null,
        val type: String = "",
        val version: String = "",
        val videoResList: List<VideoItem>?,
    )

    data class VideoItem(
        val sourceContent: String = "",
        val sourceId: String = "",
        val videoCover: String = "",
        val videoTime: String? = null,
        val videoTitle: String = "",
    )
}
