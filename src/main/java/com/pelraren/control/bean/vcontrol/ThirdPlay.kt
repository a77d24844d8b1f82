/*
 * Carries a third-party play request as the thirdPlay part of a VcontrolCmd: a type (-1 by
 * default), title, episode, address, progress and source details.
 */
package com.pelraren.control.bean.vcontrol

data class ThirdPlay(
    var type: Int = -1,
    var title: String? = null,
    var episode: String? = null,
    var url: String? = null,
    var progress: Int = 0,
    var sourcePage: String? = null,
    var sourceInsight: String? = null,
    var sourceInsightLocation: String? = null,
    var n: String? = null,
    var o: String? = null,
    var u: String? = null,
    var p: String? = null,
    var i: String? = null,
    var m: String? = null
)
