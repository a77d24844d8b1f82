package com.pelraren.zhushou.set.help

/**
 * The heading row above the problem rows of the help page.
 */
data class HelpTitleItem(
    var title: String
)
