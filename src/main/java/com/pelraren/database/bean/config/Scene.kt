/*
 * Four optional strings for one scene, all null by default.
 */
package com.pelraren.database.bean.config

data class Scene(
    var start: String? = null,
    var end: String? = null,
    var ani: String? = null,
    var bg: String? = null
)
