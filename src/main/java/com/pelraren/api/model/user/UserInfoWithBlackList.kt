/*
 * Code, message and data all have defaults, so a no-argument instance can be built.
 */
package com.pelraren.api.model.user

data class UserInfoWithBlackList(
    val code: String="",
    val message: String="",
    val data: UserInfoWithBlackListData= UserInfoWithBlackListData()
)
