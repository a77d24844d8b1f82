/*
 * Search keyword group; every field defaults to null, so all are optional.
 */
package com.pelraren.api.model.movies

data class SearchKeywordData(
    var keywords: List<String>? = null,
    var group:String? = null,
    var topicRecId:String? = null,
    var topicName:String? = null
)
