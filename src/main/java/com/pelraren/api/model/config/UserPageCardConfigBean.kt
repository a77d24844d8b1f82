/*
 * Wraps one required, non-null list of UserPageCardItemBean entries and holds nothing else.
 */
package com.pelraren.api.model.config

data class UserPageCardConfigBean (
    val list: List<UserPageCardItemBean>
)
