/*
 * blackListInfo is nullable, but it defaults to a new BlackListInfo instance.
 */
package com.pelraren.api.model.user

data class UserInfoWithBlackListData(
    val blackListInfo: BlackListInfo?=BlackListInfo()
)
