/*
 * Mutable holder of fifteen nullable properties, all defaulting to null, so it can be built with
 * no arguments.
 */
package com.pelraren.api.model.movies

/**
 * Flags such as isEnd and isFree are typed as nullable Int, not Boolean.
 */
data class GmVideoExtNew(
    var cover: String? = null,
    var currentIndex: Int? = null,
    var episodeUpdatedTime: String? = null,
    var gmId: String? = null,
    var id: Int? = null,
    var intent: Intent? = null,
    var is3D: Int? = null,
    var isEnd: Int? = null,
    var isFree: Int? = null,
    var name: String? = null,
    var openInfo: OpenInfo? = null,
    var partner: Int? = null,
    var partnerStatus: Int? = null,
    var preGmId: String? = null,
    var status: Int? = null
)
