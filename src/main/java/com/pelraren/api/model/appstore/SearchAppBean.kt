/*
 * Holds one app's download, version and screenshot fields as nullable values; only is_game and
 * plays are non-null Ints.
 */
package com.pelraren.api.model.appstore

data class SearchAppBean(
    val download_url: String?,
    val file_size: String?,
    val icon: String?,
    val id: String?,
    val is_game: Int,
    val package_name: String?,
    val plays: Int,
    val screenshots: List<String>?,
    val title: String?,
    val version: String?,
    val version_code: String?
) : AppBaseBean()
