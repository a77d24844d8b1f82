/*
 * Mutable data holder whose four string fields, including third, may all be null.
 */
package com.pelraren.database.bean.user

data class ThirdBindModel(
    var third: String?,
    var openId: String?,
    var unionId: String?,
    var nickName: String?,
)
