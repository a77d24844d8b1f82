/*
 * One card entry whose title and jump URL may each be null.
 */
package com.pelraren.api.model.config

data class UserPageCardItemBean(
    val title: String?,  //卡片标题
    val jumpUrl: String? //点击跳转的h5链接
)
