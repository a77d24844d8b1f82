package com.pelraren.api.model.appstore

/**
 * 应用广场轮播应用数据实体类
 */
data class BannerAppBean(val banner_list:List<BannerApp>?)
