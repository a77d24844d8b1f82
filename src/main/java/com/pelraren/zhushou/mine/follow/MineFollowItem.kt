/*
 * Row data for one follow or fan entry in the grid.
 */
package com.pelraren.zhushou.mine.follow

data class MineFollowItem(
    val name: String,
    val avatar: String,
    val level: Int,
    val connections: String,
    val connectDate: String,
)
