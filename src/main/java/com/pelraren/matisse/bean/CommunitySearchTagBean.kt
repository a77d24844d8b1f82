/*
 * Wraps search-result tags under a data key, empty when the key is absent.
 */
package com.pelraren.matisse.bean

data class CommunitySearchTagBean(
    val data: List<TagBean> = listOf()
)
