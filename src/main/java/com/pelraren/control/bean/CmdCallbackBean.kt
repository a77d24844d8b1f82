/*
 * Wraps a command reply: status code, a message that defaults to empty, and an optional
 * CmdResponseBean.
 */
package com.pelraren.control.bean

import com.pelraren.control.bean.device.CmdResponseBean

data class CmdCallbackBean<T>(
    val msg: String = "",
    val code: Int,
    val data: CmdResponseBean<T>?,
)
