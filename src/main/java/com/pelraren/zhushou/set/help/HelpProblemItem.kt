package com.pelraren.zhushou.set.help

/**
 * Holds one question row's label, title, description and routing tag.
 */
data class HelpProblemItem(
    var number: String,
    var title:String,
    var desc:String,
    var tag:String
)
