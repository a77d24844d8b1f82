/*
 * Full app record; file_size, update_time and version_code are non-null Ints, while text and list
 * fields may be null.
 */
package com.pelraren.api.model.appstore

data class Details(
    val description: String?,
    val download_url: String?,
    val file_size: Int,
    val handler: List<String>?,
    val icon: String?,
    val kinds: List<String>?,
    val package_name: String?,
    val screenshots: List<String>?,
    val title: String?,
    val update_time: Int,
    val version_code: Int,
    val version_name: String?
)
