/*
 * Fits a drawable to the screen width minus side padding, keeping its aspect ratio.
 */
package com.pelraren.control.utils

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.pelraren.frame.base.application.App
import com.pelraren.utils.screen.ScreenUtils

object ImageAdapterUtils {
    fun fitScreenWidth(res: Int, padding: Int, imageView: ImageView) {
        //设置新图
        val drawable = ContextCompat.getDrawable(App.instance, res)
        drawable?.apply {
            //图片与设计图保持相同的显示/屏幕宽度
            val newImageWidth = ScreenUtils.getScreenWidth(App.instance) - padding * 2 * App.instance.resources.displayMetrics.density
            //等比缩放后的图片高度
            val newImageHeight = newImageWidth * intrinsicHeight / intrinsicWidth
            // The width subtracts the padding in dp on both sides. With a 1080 px screen, padding
            // 16 and density 3, the width is 984 px, and a 400 by 200 drawable gets a height of
            // 492.
            imageView.layoutParams.apply {
                width = newImageWidth.toInt()
                height = newImageHeight.toInt()
            }
            imageView.setImageDrawable(this)
        }
    }

}
