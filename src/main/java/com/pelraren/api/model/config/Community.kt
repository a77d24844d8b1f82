/*
 * Groups four mutable UrlInfo entries, and each stays null until assigned.
 */
package com.pelraren.api.model.config

data class Community(
    var article: UrlInfo? = null,
    var selectFeature: UrlInfo? = null,
    var selectVideo: UrlInfo? = null,
    var detail: UrlInfo? = null
)
