/*
 * Holds a topic record with its nested list of items. Every field is nullable, so a topic or item
 * can be built with any value left null, and equality and copying come from the data classes.
 */
package com.pelraren.api.model.movies

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class SpecialTopic(
    val confStr: String?,
    val id: Int?,
    val items: List<Item>?,
    val maxTotalView: Int?,
    val mediaType: Int?,
    val status: Int?,
    val title: String?,
    val updatedAt: String?
) {
    /**
     * isCollected is the only var, so an item's collected flag can change in place after creation;
     * every other field stays fixed.
     */
    @Keep
    data class Item(
        val actors: String?,//演员表
        val anglePosition: Int?,
        val angleType: Int?,
        val category: String?,
        val description: String?,//描述
        val doubanScore: String?,//豆瓣评分
        val extend: String?,
        val gmId: String?,
        val id: Int?,
        var isCollected: Boolean?,
        val platforms: String?,//播放平台
        val releaseArea: String?,
        val releaseTime: String?,//发售时间
        val showId: String?,
        val sort: Int?,
        val subtitle: String?,//副标题
        val title: String?,
        val type: Int?,
        val verticalCover: String?,
    )
}
