package com.pelraren.database.bean.user

/**
 * 用户授权票据Model
 */
data class AccessModel (

        // 用户授权凭证
        var accessToken: String?,

        // 刷新授权票据用的凭证
        var refreshToken : String?,

        // 查询MI信息用
        var openId : String?,

        var expiresIn:Int?=0,

        var bindThirdToken:String?,
        var bindMobileToken:String?,
        var openid:String?

)
