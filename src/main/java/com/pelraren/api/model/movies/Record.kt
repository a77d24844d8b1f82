/*
 * Holds one record's fields as mutable properties, each nullable and null by default except
 * isCollected, so an instance can be built empty and filled in field by field.
 */
package com.pelraren.api.model.movies

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * untyped filterVideoItemList and tags, so changing any property changes the hash.
 */
data class Record(
    var actors: String?=null,
    var allIndex: Int?=null,
    var area: String?=null,
    var childScore: Double?=null,
    var cover: String?=null,
    var desc: String?=null,
    var directors: String?=null,
    var doubanScore: String?=null,
    var duration: Int?=null,
    var femaleScore: Double?=null,
    var focusName: String?=null,
    var gmId: String?=null,
    var gmVideoExtNew: List<GmVideoExtNew>?=null,
    var heat: Double?=null,
    var highlightValue: String?=null,
    var hoster: String?=null,
    var id: Int?=null,
    var lang: String?=null,
    var maker: String?=null,
    var maleScore: Double?=null,
    var name: String?=null,
    var onlineDate: String?=null,
    var onlineState: Int?=null,
    var role: String?=null,
    var score: Double?=null,
    var status: Int?=null,
    var tagList: List<String>?=null,
    var type: String?=null,
    var writer: String?=null,
    var year: Int?=null,

    var filterVideoItemList: Any? = null,
    var isCollected: Boolean = false,
    var tags: Any? = null,
)
