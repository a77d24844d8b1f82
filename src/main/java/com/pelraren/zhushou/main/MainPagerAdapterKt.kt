@file:JvmName("MainPagerAdapterKt")

package com.pelraren.zhushou.main

// 定义一个常量，用于指定主页面的index
const val COMMUNITY_FRAGMENT_PAGE_INDEX = 0
// 定义一个常量，用于指定主页面的index
const val MOVIES_FRAGMENT_PAGE_INDEX = 1
// 定义一个常量，用于指定主页面的index
const val DEVICES_FRAGMENT_PAGE_INDEX = 2

// 定义一个常量，用于指定主页面的index
const val MALL_FRAGMENT_PAGE_INDEX = 3

// 定义一个常量，用于指定主页面的index
const val MINE_FRAGMENT_PAGE_INDEX = 4
