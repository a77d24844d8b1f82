package com.pelraren.zhushou.main

/**
 * Resource ids for title and icons; zero means none, and isNewMessage is a count shown when
 * positive.
 */
data class MainTabItem(
    var title : Int = 0,
    var icon : Int = 0,
    var iconActive : Int = 0,
    var largeIconActive : Int = 0,
    var isActive : Boolean = false,
    var isNewMessage : Int = 0
)
