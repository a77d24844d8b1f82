package com.pelraren.control.bean.vcontrol

/**
 * What a 30000 command asks the projector to play in a partner's player: the media type, title,
 * episode and address, the start progress, where in the app the play started (page, insight and
 * its place), and the partner's own keys (n, o, u, p, i, m) as the video detail gives them.
 */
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
