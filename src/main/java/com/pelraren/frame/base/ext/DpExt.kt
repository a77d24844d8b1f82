package com.pelraren.frame.base.ext

import com.pelraren.frame.base.application.App

/**
 * int类型的dp和px的单位转换
 */
val Int.px: Int
    get() = (this / App.instance.resources.displayMetrics.density + 0.5f).toInt()

/**
 * float类型的dp和px的单位转换
 */
val Float.px: Int
    get() = (this / App.instance.resources.displayMetrics.density + 0.5f).toInt()
/**
 * float类型的dp和px的单位转换
 */
val Float.pxf: Float
    get() = (this / App.instance.resources.displayMetrics.density + 0.5f)

/**
 * float类型的dp和px的单位转换
 */
val Float.dp: Int
    get() = if (this == 0f) 0 else (App.instance.resources.displayMetrics.density * this + 0.5f).toInt()

/**
 * float类型的dp和px的单位转换
 */
val Float.dpf: Float
    get() = (App.instance.resources.displayMetrics.density * this)

/**
 * int类型的dp和px的单位转换
 */
val Int.dpf: Float
    get() = (App.instance.resources.displayMetrics.density * this)


/**
 * int类型的dp和px的单位转换
 */
val Int.dp: Int
    get() = toFloat().let { if (it == 0f) 0 else (App.instance.resources.displayMetrics.density * it + 0.5f).toInt() }
