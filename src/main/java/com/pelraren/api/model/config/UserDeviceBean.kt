/*
 * Pairs a nullable list of UserDeviceItem entries with a nullable Paginator, and both default to
 * null.
 */
package com.pelraren.api.model.config

import com.pelraren.api.model.movies.Paginator
import com.pelraren.database.bean.UserDeviceItem

data class UserDeviceBean (
    var data: List<UserDeviceItem>? = null,
    var paginator: Paginator? = null,
)
