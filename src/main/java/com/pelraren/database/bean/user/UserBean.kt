/*
 * Holds a user's ids and tokens; only uid and refreshToken are mutable, and loginInfo defaults to
 * null.
 */
package com.pelraren.database.bean.user

data class UserBean (
    val openId: String,
    var uid: String,
    val token: String,
    val accessToken: String,
    var refreshToken:String,
    val loginInfo: LoginModel? = null
)
