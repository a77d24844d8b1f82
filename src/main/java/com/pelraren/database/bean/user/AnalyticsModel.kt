package com.pelraren.database.bean.user

/**
 * 用户统计信息
 */
data class AnalyticsModel(

        // 关注数
        var followerNum : Int? = 0,

        // 粉丝数
        var fansNum : Int? = 0,

        // 文章数
        var articleNum : Int? = 0,

        // 点赞数
        var praiseNum : Int? = 0,

        // 被点赞数
        var likedNum : Int? = 0

)
