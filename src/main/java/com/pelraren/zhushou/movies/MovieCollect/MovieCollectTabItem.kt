/*
 * Holds one tab's title, color resources, position and selected flag for the collection tab bar.
 */
package com.pelraren.zhushou.movies.MovieCollect

import androidx.annotation.ColorRes
import com.pelraren.zhushou.res.R

data class MovieCollectTabItem(
    var title: String = "",
    var titleColor: Int = R.color.black_50,
    var titleSelectedColor: Int = R.color.black,
    @ColorRes
    var indColor: Int = R.color.black,
    var position: Int = 0,
    var hasSelected: Boolean = false
)
