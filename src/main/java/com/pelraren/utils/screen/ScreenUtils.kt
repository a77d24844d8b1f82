/*
 * Gives the screen size from a Context's resources, and converts between dp or sp and px using the
 * system display metrics, rounded to nearest for positive values. For example, 10dp at density
 * 2.75 gives 27.5 + 0.5 = 28px.
 */
package com.pelraren.utils.screen

import android.content.Context
import android.content.res.Resources

object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    private val metrics get() = Resources.getSystem().displayMetrics

    fun dp2px(dpValue: Float): Int = (dpValue * metrics.density + 0.5f).toInt()

    fun px2dp(pxValue: Float): Int = (pxValue / metrics.density + 0.5f).toInt()

    fun sp2px(spValue: Float): Int = (spValue * metrics.scaledDensity + 0.5f).toInt()

    fun px2sp(pxValue: Float): Int = (pxValue / metrics.scaledDensity + 0.5f).toInt()
}
