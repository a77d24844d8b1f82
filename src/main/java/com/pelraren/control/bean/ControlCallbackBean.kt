package com.pelraren.control.bean

/**
 * Same shape as CmdCallbackBean, but data holds T directly (null when there is none).
 */
data class ControlCallbackBean<out T>(
    val msg: String = "",
    val code: Int,
    val data: T?,
)
