/*
 * Holds the hot-tag list parsed from JSON, defaulting to an empty list.
 */
package com.pelraren.matisse.bean

class CommunityHotTagBean {
    val list: List<TagBean> = listOf()
}
