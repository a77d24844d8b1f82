/*
 * Groups questions into five categories, one list per category.
 */
package com.pelraren.zhushou.set.question

data class QuestionList(
    var frame: List<Question>,
    var _3d: List<Question>,
    var device: List<Question>,
    var ticket: List<Question>,
    var pay: List<Question>,
)
