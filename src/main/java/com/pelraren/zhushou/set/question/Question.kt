/*
 * Holds one question and its list of answers for display.
 */
package com.pelraren.zhushou.set.question

data class Question(
    /**
     * 问题
     */
    var question: String,

    /**
     * 回答
     */
    var answers: List<String>
)
