package com.pelraren.api.model.appstore

/**
 * 应用广场热门应用数据实体类
 */
data class HotApp(
    val app_id: String?,
    val app_img: String?,
    val app_name: String?
) : AppBaseBean()
