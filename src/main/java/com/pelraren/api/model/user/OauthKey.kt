package com.pelraren.api.model.user

/*
* 扫码登录的类
* param ： targetSource -> 1  超级播脸： 快手  2  微博
*/
data class OauthKey(
        val key: String,
        val targetSource: Int
)
