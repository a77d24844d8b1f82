/*
 * Pairs a required openId with an optional SigninConfigModel that defaults to null.
 */
package com.pelraren.database.bean.user

data class SigninConfigBean(
    val openId: String ,
    val signinConfig: SigninConfigModel? = null
)
