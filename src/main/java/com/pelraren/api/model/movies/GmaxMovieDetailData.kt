/*
 * Holds one movie detail record as an immutable Kotlin data class. Equality, hashing, copy and
 * toString are all built from its constructor properties.
 */
package com.pelraren.api.model.movies

/**
 * Every property is nullable and has no default, so a caller must pass every argument but may pass
 * null for any of them. The ...List fields are single Strings rather than collections, and
 * videoSize is a Long.
 */
data class GmaxMovieDetailData(
    val area: String?,
    val category: String?,
    val description: String?,
    val directorList: String?,
    val doubanScore: String?,
    val duration: Int?,
    val episodeCount: Int?,
    val frameRate: String?,
    val gmId: String?,
    val gmStatus: Int?,
    val hdrType: String?,
    val id: Int?,
    val isCollected: Boolean?,
    val keyword: String?,
    val keywordList: String?,
    val languageList: String?,
    val performerList: String?,
    val playFeatureRate: String?,
    val programId: Int?,
    val releaseDate: String?,
    val resolution: String?,
    val showId: String?,
    val showStatus: Int?,
    val starringList: String?,
    val status: Int?,
    val subCategory: String?,
    val thumbUrl: String?,
    val title: String?,
    val typeId: Int?,
    val typeName: String?,
    val videoSize: Long?,
    val vthumbUrl: String?,
    val youkuRating: String?
)
