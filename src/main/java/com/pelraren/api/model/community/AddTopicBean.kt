/*
 * Pairs a non-null list of topic items with a Paginator.
 */
package com.pelraren.api.model.community

import com.pelraren.api.model.movies.Paginator

data class AddTopicBean(val data: List<Item>, val paginator: Paginator) {
    /**
     * Every Item field is non-null, including both the cover and hotCover strings.
     */
    data class Item(
        val _id: String,
        val tag: String,
        val name: String,
        val articleNum: Int,
        val pageView: Int, //总浏览量
        val cover: String,
        val hotCover: String,
        val jumpUrl: String
        )
}
