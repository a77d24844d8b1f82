/*
 * Mutable settings with defaults: an interval, two count thresholds, a loaded flag and a version.
 */
package com.pelraren.api.model.config

 /**
  * The default interval 24*3600*1000 equals 86,400,000, which is one day in milliseconds.
  */
 data class InviteCommentBean(
    var timeStep:Long =  24*3600*1000, // 时间间隔
    var articleLevel: Int =  10,  //10 点赞文章词条达到这个数字
    var collectMovieLevel: Int = 3,  //3 // 收藏影片词条
    var isLoadedArticle: Boolean = false,
    var version: Int = -1     //版本号
)
