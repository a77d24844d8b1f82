/*
 * Holds one page of article search results, parsed into nested nullable models, and turns the
 * result list into a tracking JSON string. toTrackJson walks data once and fills parallel id, type
 * and hashtag lists, so position i in each list describes the same result. A 1-based sequence list
 * is then added beside them.
 */
package com.pelraren.api.model.community

import com.github.salomonbrys.kotson.addPropertyIfNotNull
import com.github.salomonbrys.kotson.jsonArray
import com.github.salomonbrys.kotson.toJsonArray
import com.google.gson.JsonObject

data class SearchArticleBean(
    val data: List<Data>?,
    val paginator: Paginator?
) {
    /**
     * One search hit: sectionType and title together decide how toTrackJson labels it.
     */
    data class Data(
        val commentCount: Int?,
        val content: String?,
        val cover: Cover?,
        val cuser: Any?,
        val id: Long?,
        val images: List<Image>?,
        val intro: String?,
        val mongoSourceId: String?,
        val pinned: Int?,
        val praiseCount: Int?,
        val recommendTime: String?,
        val recommended: Int?,
        val sectionType: Int?,
        val sections: Any?,
        val source: String?,
        val status: Int?,
        val title: String?,
        val type: Int?,
        val uid: Int?,
        val unRecommendTime: Any?,
        val user: Any?,
        val userInfo: UserInfo?,
        val videos: List<Video>?,
        val viewCount: Int?
    )

    data class Cover(
        val file: File?,
        val height: String?,
        val width: String?
    )

    data class Image(
        val caption: Any?,
        val file: File?,
        val height: String?,
        val stretched: Any?,
        val tags: List<Any>?,
        val text: Any?,
        val width: String?,
        val withBackground: Any?,
        val withBorder: Any?
    )

    /**
     * Paging info for the search; it is not used by toTrackJson.
     */
    data class Paginator(
        val currentPage: Int?,
        val orderSegment: Any?,
        val pageSize: Int?,
        val totalPage: Any?,
        val totalRecord: Int?
    )

    data class Video(
        val caption: Any?,
        val cover: File?,
        val height: String?,
        val stretched: Any?,
        val tags: List<Any>?,
        val text: Any?,
        val width: String?,
        val withBackground: Any?,
        val withBorder: Any?
    )

    data class UserInfo(
        val headImgUrl: String?,  //用户图像url
        val nickName: String?     //用户昵称
    )

    data class File(
        val duration: Any?,
        val url: String?
    )

    fun toTrackJson(): String {
        val json = JsonObject()
        // Numbers are 1-based, so three results give [1,2,3]; when data is null this stays null
        // and the property is left out.
        val sequence_no_list = data?.let { (1..it.size).toJsonArray() }
        val typeList = mutableListOf<String>()
        val idList = mutableListOf<String>()
        val hashtagList = mutableListOf<String?>()
        data?.forEach { data ->
            idList.add(data.id.toString())
            typeList.add(
                when (data.sectionType) {
                    // sectionType 1 is a hashtag; any other type is "moments" when the title is
                    // null or empty and "article" otherwise, so sectionType 2 with title "" gives
                    // "moments".
                    1 -> "hashtag"
                    else -> if (data.title.isNullOrEmpty()) "moments" else "article"
                }
            )
            // Non-hashtag entries get "" so this list stays the same length as the id and type
            // lists.
            hashtagList.add(if (data.sectionType == 1) data.title else "")
        }
        // Property names are the keys the tracking side reads.
        json.addPropertyIfNotNull("sequence_no_list", sequence_no_list)  //结果序号列表
        json.addPropertyIfNotNull("result_type_list", jsonArray(typeList)) //帖子类型列表
        json.addPropertyIfNotNull("result_id_list", jsonArray(idList)) //帖子id列表
        json.addPropertyIfNotNull("hashtag_name_list", jsonArray(hashtagList)) //话题名称列表
        return json.toString()
    }
}
