/*
 * Describes the nested shape of a community feed page: a list of entries, each able to carry one
 * article, a list of articles, the topics taken part in and a vote payload, with nested types for
 * authors, media, body sections and reactions. Every field except ArticleDetailRes.cover has a
 * default, so instances can be built from only the values a caller has. Only ArticleDetailRes adds
 * behaviour: helpers that turn its topics, title or content, and videos into strings for display
 * or as JSON array text.
 */
package com.pelraren.api.model.community

import org.json.JSONArray

data class CommunityTopicBean(
    val list: List<CommunityTopic> = listOf()
) {
    /**
     * One feed entry. The default articleDetailRes passes an explicit Cover() because
     * ArticleDetailRes.cover has no default of its own. voteRes is kept untyped as Any?.
     */
    data class CommunityTopic(
        val articleDetailRes: ArticleDetailRes? = ArticleDetailRes(cover = Cover()),
        val dataType: Int = 0,
        val selectedTopicResList: List<SelectedTopicRes>? = listOf(), // 参与的话题集合
        val list: List<ArticleDetailRes>? = listOf(),
        val voteRes: Any? = Any()
    )

    data class SelectedTopicRes(
        val colorValue: String? = null,
        val id: Int = 0,
        val itemCount: Int = 0,
        val sort: Int = 0,
        val topicBackdrop: String = "",
        val topicCover: String = "",
        val topicDesc: String = "",
        val topicName: String = ""
    )

    /**
     * One article. follow, praise and praiseCount are var, so they can be changed in place on an
     * existing instance, while every other field is fixed at construction. cover is typed Any? and
     * must always be given.
     */
    data class ArticleDetailRes(
        val _id: String = "",
        val collectCount: Any? = Any(),
        val commentCount: Int = 0,
        val content: String = "",
        val contentVersion: Any? = Any(),
        val cover: Any?,
        val createdAt: String = "",
        val cuser: Any? = Any(),
        val editAt: String = "",
        var follow: Follow? = Follow(),
        val id: String = "",
        val imagePayLoads: Any? = Any(),
        val images: List<Image>? = listOf(),// 图片列表
        val intro: String? = "",
        val mongoTopicIds: List<String>? = listOf(), // 参与的话题
        val pinned: Int = 0,
        var praise: Praise? = Praise(),
        var praiseCount: Int = 0,
        val publishAt: String = "",
        val recommendTime: String = "",
        val recommended: Int = 0,
        val sections: List<Section> = listOf(),
        val source: String = "",
        val status: Int = 0,
        val tags: Any? = Any(),
        val title: String = "",
        val topics: List<Topic>? = listOf(), // 主题
        val type: Int = 0,
        val uid: String = "",
        val unRecommendTime: Any? = Any(),
        val updatedAt: String = "",
        val user: User? = User(),
        val videos: List<Video>? = listOf(), // 视频列表
        val viewCount: Int = 0

    ) {
        // True only when topics is non-null and holds at least one element; getTopicsNames relies
        // on this check.
        fun hasTopics(): Boolean {
            var hasTopic = false
            if (topics != null) {
                hasTopic = !topics.isNullOrEmpty()
            }
            return hasTopic
        }

        // Returns "" when there are no topics, whether topics is null or empty, so an empty JSON
        // array is never produced here.
        fun getTopicsNames(): String {
            var s = ""
            if (hasTopics()) {
                val names = JSONArray()
                if (topics != null) {
                    for (topic in topics) {
                        // Each topic name becomes one string element, kept in list order; for
                        // topics named "a" and "b" the result is the text ["a","b"].
                        names.put(topic.name)
                    }
                }
                s = names.toString()
            }
            return s
        }

        // Falls back to the start of the content when there is no title
        fun getArticleNames(): String {
            return if (!title.isNullOrEmpty()) {
                title
            } else {
                // content is a non-null String, so only the isEmpty branch can produce "" here.
                if (content == null || content.isEmpty()
                ) "" else {
                    // A content of 25 characters yields its first 19, and so does one of exactly
                    // 20; a content of 19 or fewer is returned whole.
                    if (content.length >= 20) content.substring(0, 19) else content
                }
            }
        }

        // Unlike getTopicsNames, only a null videos list gives ""; an empty list gives "[]", and
        // each caption is added even when it is "".
        fun getVideoNames(): String {
            var s = ""
            if (videos != null) {
                val names = JSONArray()
                for (video in videos) {
                    names.put(video.caption)
                }
                s = names.toString()
            }
            return s
        }
    }


    data class Follow(
        val both: String = "",
        val followedUid: String = "",
        val followedUser: String = "",
        val source: String = "",
        val uid: String = "",
        val user: String = ""
    )

    data class Image(
        val caption: String? = "",
        val file: File = File(),
        val height: String? = "",
        val stretched: Any? = Any(),
        val tags: Any? = Any(),
        val text: Any? = Any(),
        val width: String? = "",
        val withBackground: Any? = Any(),
        val withBorder: Any? = Any()
    )

    /**
     * article and user are untyped and default to null rather than to Any().
     */
    data class Praise(
        val _id: String = "",
        val article: Any? = null,
        val openId: String = "",
        val uid: String = "",
        val user: Any? = null
    )

    data class Section(
        val data: Data = Data(),
        val type: String = ""
    )

    /**
     * file uses FileXXX, whose duration is a non-null Double, while Image and Cover use File,
     * whose duration is untyped.
     */
    data class Video(
        val caption: String = "",
        val cover: CoverXX = CoverXX(),
        val file: FileXXX = FileXXX(),
        val height: Any? = Any(),
        val stretched: Any? = Any(),
        val subType: String = "",
        val tags: Any? = Any(),
        val text: Any? = Any(),
        val width: Any? = Any(),
        val withBackground: Any? = Any(),
        val withBorder: Any? = Any()

    )

    data class Cover(
        val file: File = File(),
        val height: String? = null,
        val width: String? = null
    )

    /**
     * Content of one body section; which fields are filled depends on the enclosing Section.type
     * string.
     */
    data class Data(
        val alignment: String? = "",
        val caption: String? = "",
        val file: FileXX? = FileXX(),
        val files: List<Any>? = listOf(),
        val height: Int? = 0,
        val level: Int? = 0,
        val subType: String? = "",
        val text: String? = "",
        val width: Int? = 0
    )

    data class File(
        val duration: Any? = null,
        val url: String = ""
    )

    data class CoverXX(
        val formated: Any? = null,
        val height: Any? = null,
        val type: Any? = null,
        val url: String = "",
        val version: Any? = null,
        val width: Any? = null
    )

    /**
     * Both headImageUrl and headImgUrl are kept as separate fields, each defaulting to "".
     */
    data class User(
        val headImageUrl: String = "",
        val headImgUrl: String = "",
        val honorScore: Int = 0,
        val nickName: String = "",
        val relation: Relation = Relation(),
        val uid: String = "",
        val userName: String = "",
        val verified: Boolean = false,
        val verifiedReason: String = "",
        val openId: String = ""
    )

    data class Topic(
        val _id: String = "",
        val description: String = "",
        val id: Any? = null,
        val name: String = ""
    )

    /**
     * Devices and labels attached to a user, both defaulting to empty lists.
     */
    data class Relation(
        val devices: List<Device> = listOf(),
        val labels: List<Label> = listOf()
    )

    data class FileXXX(
        val duration: Double = 0.0,
        val url: String = ""
    )

    data class Device(
        val productName: String = "",
        val productSn: String = ""
    )

    /**
     * userLabels is a plain list of strings, separate from the type name, colour and icon fields.
     */
    data class Label(
        val labelType: Int = 0,
        val labelTypeColor: String = "",
        val labelTypeIcon: String = "",
        val labelTypeName: String = "",
        val userLabels: List<String> = listOf()
    )

    data class Cover1(
        val file: File1? = File1(),
        val height: Int? = 0,
        val width: Int? = 0
    )

    data class File1(
        val formated: Boolean? = false,
        val height: Int? = 0,
        val type: String? = "",
        val url: String? = "",
        val width: Int? = 0
    )

    data class CoverX(
        val formated: Boolean? = null,
        val height: Int? = null,
        val type: String? = null,
        val url: String = "",
        val version: String? = null,
        val width: Int? = null
    )

    /**
     * Only url is non-null, defaulting to ""; every other field is nullable and defaults to null.
     */
    data class FileXX(
        val duration: Double? = null,
        val formated: Boolean? = null,
        val height: Int? = null,
        val type: String? = null,
        val url: String = "",
        val version: String? = null,
        val width: Int? = null
    )
}
