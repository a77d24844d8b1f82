package com.pelraren.api.model.user

/*
* Description: 和后端直接操作黑名单有关系
*/
data class BlackListInfo(
    val startTime: String? = "",
    val isBlack: Boolean? = false,
    val endTime: String? = ""


)
