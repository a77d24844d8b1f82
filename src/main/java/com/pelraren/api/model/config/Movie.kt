/*
 * Wraps an optional feature UrlInfo, which is null unless set.
 */
package com.pelraren.api.model.config

data class Movie(
    var feature: UrlInfo? = null
)
