/*
 * Groups web configuration sections in one mutable data class whose properties all default to
 * null, so an empty instance is valid.
 */
package com.pelraren.api.model.config

/**
 * Nine entries share the UrlInfo type, while common, mall, community and movie each use their own
 * section type.
 */
data class WebConfig(
    var common: Common? = null,
    var mall: Mall? = null,
    var community: Community? = null,
    var movie: Movie? = null,
    var taskSystem: UrlInfo? = null,
    var points: UrlInfo? = null,
    var honor: UrlInfo? = null,
    var honorScore: UrlInfo? = null,
    var recycle: UrlInfo? = null,
    var logout: UrlInfo? = null,
    var returnService: UrlInfo? = null,
    var repairService: UrlInfo? = null,
    var installService: UrlInfo? = null,
)
