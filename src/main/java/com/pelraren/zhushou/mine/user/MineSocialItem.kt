/*
 * Holds one row's data for MineSocialAdapter: a title and a count.
 */
package com.pelraren.zhushou.mine.user

data class MineSocialItem(
    /**
     * 名称
     */
    var title: Int = 0,
    /**
     * 数量
     */
    var number: Int = 0
)
