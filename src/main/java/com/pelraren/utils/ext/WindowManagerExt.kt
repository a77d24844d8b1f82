/*
 * Adds and removes a floating view through the application context's WindowManager, resizes a
 * Dialog's window, and estimates from the visible frame whether the soft keyboard is up.
 * removeWindowView should get the same View given to addWindowView; any failure there is printed,
 * not thrown.
 */
package com.pelraren.utils.ext

import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

fun Context.addWindowView(
    view: View,
    width: Int,
    height: Int,
    animStyleRes: Int = -1,
    needFocus: Boolean = true
) {
    val layoutParams = WindowManager.LayoutParams()
    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG
    layoutParams.format = PixelFormat.RGBA_8888
    if (needFocus) {
        //可以获取焦点收到按键，不与输入法交互
        layoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
    } else {
        //不获取焦点，收不到按键
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    }
    // Overrides the RGBA_8888 format set above, so the window ends up translucent.
    layoutParams.format = PixelFormat.TRANSLUCENT
    layoutParams.width = width
    layoutParams.height = height
    layoutParams.gravity = Gravity.CENTER
    // -1 keeps the default window animation.
    if (animStyleRes != -1) {
        layoutParams.windowAnimations = animStyleRes
    }
    val windowManager = applicationContext.getSystemService(Service.WINDOW_SERVICE) as WindowManager
    windowManager.addView(view, layoutParams)
}

fun Context.removeWindowView(view: View) {
    try {
        (applicationContext.getSystemService(Service.WINDOW_SERVICE) as WindowManager).removeView(view)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

/**
 * 重置尺寸,不在设置默认尺寸
 */
fun Dialog.resetWindow(width: Int, height: Int) {
    val window = window ?: return
    window.setDimAmount(0.65f)
    // Activity-backed dialogs keep their window type; others become TYPE_SYSTEM_DIALOG.
    if (context !is Activity) {
        window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG)
    }
    val lp = window.attributes
    lp.width = width
    lp.height = height
    // Passing the edited attributes here applies the new size.
    onWindowAttributesChanged(lp)
}

/**
 * 可见区域底部低于 DecorView 高度的 2/3 时就认为键盘正在显示
 */
fun Window?.isKeyBoardShowing(): Boolean {
    // A null window counts as keyboard hidden.
    val mHeight = this?.decorView?.height ?: return false
    val rect = Rect()
    this.decorView.getWindowVisibleDisplayFrame(rect)
    // Example: decor height 1800 gives threshold 1200; a visible bottom of 1000 returns true, 1500
    // returns false.
    return mHeight * 2 / 3 > rect.bottom
}
