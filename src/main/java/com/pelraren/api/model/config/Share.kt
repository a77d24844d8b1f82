/*
 * Holds an optional share logo and title, both null by default.
 */
package com.pelraren.api.model.config

data class Share(
    var logo: String? = null,
    var title: String? = null
)
