package com.pelraren.control.bean

/**
 * Same shape as CmdCallbackBean, but data is non-null and holds T directly.
 */
data class ControlCallbackBean<T>(
    val msg: String = "",
    val code: Int,
    val data: T,
)
