/*
 * Mutable article and movie counts with their start times, all starting at zero.
 */
package com.pelraren.api.model.config

data class InviteCommentData(
    var articleCount: Int = 0,   // 文章计数
    var collectMovieCount: Int = 0,  // 影片计数
    var firstArticleTime: Long = 0,  // 开始点赞时间
    var firstCollectMovieTime: Long = 0  //开始影片收藏时间
)
