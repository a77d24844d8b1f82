/*
 * Pager positions used as keys in CommunityPagerAdapter's fragment map.
 */
@file:JvmName("CommunityPagerAdapterKt")

package com.pelraren.zhushou.community

const val COMMUNITY_HOT_FRAGMENT = 0
const val COMMUNITY_NEW_FRAGMENT = 1
