/*
 * Holds one account row's title, value text, link, colour resource and arrow flag.
 */
package com.pelraren.zhushou.set.account

data class AccountItem(
    var title: String? = null,
    var value: String? = null,
    var url: String? = null,
    var valueColor: Int = 0,
    var isShowMoreImg: Boolean = true
)
