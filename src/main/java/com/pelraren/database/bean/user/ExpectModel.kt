package com.pelraren.database.bean.user

/**
 * 预期用户参数变更
 */
data class ExpectModel (

        var userId: String?,
        var nick: String?,
        var avatar: String?,
)
