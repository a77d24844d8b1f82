/*
 * Holds what one row of the user settings grid shows and how it can be edited; limit starts at 24
 * and isCanEdit at true.
 */
package com.pelraren.zhushou.set.user

data class UserItem(var title: String? = null,
                    var value: String ? = null,
                    var hint: String ? = null,
                    var selector: Int = 0,
                    var tag: Int = 0,
                    var fieldCode: String ? = null,
                    var tip: Int = 0,
                    var limit: Int = 24,
                    var isCanEdit: Boolean = true)
