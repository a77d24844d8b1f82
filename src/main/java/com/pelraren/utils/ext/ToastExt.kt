/*
 * Toast helpers callable on a Context or, given a Context argument, on any object; every overload
 * ends in Context.showToast(String, Int), which passes text and duration to ToastUtil. Id
 * overloads resolve the text with getString, and the long variants fix LENGTH_LONG.
 */
package com.pelraren.utils.ext

import android.content.Context
import android.widget.Toast

import com.pelraren.utils.common.ToastUtil

fun Context.showToast(content:String,duration: Int = Toast.LENGTH_SHORT){
    ToastUtil.showToast(this,content,duration)
}

/**
 * The Any receiver is never read.
 */
fun Any.showToast(context: Context,content:String,duration: Int = Toast.LENGTH_SHORT){
    context.showToast(content,duration)
}

fun Context.showToast(id:Int,duration: Int = Toast.LENGTH_SHORT){
    showToast(getString(id),duration)
}

fun Any.showToast(context: Context, id:Int,duration: Int = Toast.LENGTH_SHORT){
    context.showToast(id,duration)
}

fun Context.showLongToast(content: String) {
    showToast(content, Toast.LENGTH_LONG)
}

fun Any.showLongToast(context: Context, content: String) {
    context.showLongToast(content)
}

fun Context.showLongToast(id: Int) {
    showToast(id,Toast.LENGTH_LONG)
}

fun Any.showLongToast(context: Context, id: Int) {
    context.showLongToast(id)
}
