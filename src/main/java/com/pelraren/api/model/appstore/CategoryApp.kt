/*
 * Every field has a default, so it builds empty; inherited install state is reset to zero by
 * copy().
 */
package com.pelraren.api.model.appstore

data class CategoryApp(
    val app_id: String? = null,
    val download_url: String? = null,
    val file_size: String? = null,
    val icon: String? = null,
    val package_name: String? = null,
    val title: String? = null,
    val version_code: Int = 0,
    val version_name: String? = null,
    val category_name: String? = null
) : AppBaseBean()
