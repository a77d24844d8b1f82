/*
 * Banner entry; inherited install fields stay outside equals, hashCode and copy.
 */
package com.pelraren.api.model.appstore

data class BannerApp(
    val app_id: String?,
    val img: String?,
    val sub_title: String?,
    val title: String?
) : AppBaseBean()
