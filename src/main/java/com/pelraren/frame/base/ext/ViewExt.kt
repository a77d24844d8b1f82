/*
 * Extension helpers that give a View a filled rounded-rectangle GradientDrawable background,
 * optionally with a stroke, and switch a TextView between a bundled asset font and the default
 * typeface. Color arguments are resource ids resolved through the application's resources, and
 * corner radii are dp values converted with dpf.
 */
package com.pelraren.frame.base.ext

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import com.pelraren.api.compat.util.ConvertUtils
import com.pelraren.frame.base.application.App

object ViewExt {
    /**
     * Loaded on the first setTextFontMiSans call and reused for every later call.
     */
    private val mediumTypeface: Typeface by lazy {
        Typeface.createFromAsset(
            App.instance.assets,
            "MiSans-Medium.ttf"
        )
    }

    fun View.background(color: Int, corners: Int = 0) {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = corners.dpf
        gradientDrawable.setColor(App.instance.resources.getColor(color))
        background = gradientDrawable
    }

    fun View.background(color: Int, borderColor: Int, corners: Int = 0) {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = corners.dpf
        gradientDrawable.setColor(App.instance.resources.getColor(color))
        // Stroke width in this overload is fixed at 1dp.
        gradientDrawable.setStroke(1.dp, App.instance.resources.getColor(borderColor))
        background = gradientDrawable
    }

    fun View.background(color: Int, borderColor: Int, borderWidth: Int, corners: Int = 0) {
        // Widens the Int width to Float so the Float overload, which converts it with
        // ConvertUtils.dp2px, does the drawing.
        background(color, borderColor, borderWidth.toFloat(), corners)
    }

    fun View.background(
        color: Int,
        borderColor: Int,
        borderWidth: Float,
        corners: Int = 0
    ) {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = corners.dpf
        gradientDrawable.setColor(App.instance.resources.getColor(color))
        gradientDrawable.setStroke(
            ConvertUtils.dp2px(borderWidth),
            App.instance.resources.getColor(borderColor)
        )
        background = gradientDrawable
    }

    fun TextView.setTextFontMiSans() {
        typeface = mediumTypeface
    }

    fun TextView.setDefaultTypeFace() {
        typeface = Typeface.DEFAULT
    }
}
