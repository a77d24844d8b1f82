/*
 * Wraps a SeekBar inflated from a binding and exposes its position as a 0..1 float. setProgress
 * scales the float to the bar's 0..100 integer and stores it. The change listener writes the
 * integer divided by 100 back and records whether the change came from the user. setEnable enables
 * or disables the bar, swaps the thumb, rebuilds the progress layer through setColor, and then
 * moves the progress by 0.01 in each direction. setColor does the same after swapping the layer,
 * so the bar sees a changed value once the new layer is in place.
 */
package com.pelraren.frame.base.widget.customSlider

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSONObject
import com.pelraren.frame.R
import com.pelraren.frame.databinding.CustomGradientSliderBinding

/**
 * Description : 带渐变的滑动条
 */
class CustomGradientSlider : RelativeLayout {
    /**
     * Holds the 0..1 fraction. setProgress stores the caller's value, and onProgressChanged stores
     * the bar's 0..100 integer divided by 100.
     */
    private var currentProgress = 0f
    private val TAG = "CustomGradientSlider"
    private lateinit var rootView: CustomGradientSliderBinding
    /**
     * Chooses the thumb drawable in setThumb and is kept apart from the View enabled state.
     */
    private var enable = true
    /**
     * Overwritten on every progress change, so a change made through setProgress leaves it false.
     */
    private var fromUser = false

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        rootView = CustomGradientSliderBinding.inflate(LayoutInflater.from(context), this, true)
        rootView.customProgressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, fromUser: Boolean) {
                // For example, i = 37 becomes 0.37.
                currentProgress = i / 100.0f
                this@CustomGradientSlider.fromUser = fromUser
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Tests the flag left by the most recent onProgressChanged, not the touch itself,
                // so a touch that never moved the bar sees the previous change's value.
                if (fromUser) {
                    val event = JSONObject()
                    val detail = JSONObject()
                    detail["progress"] = currentProgress
                    event["detail"] = detail
                }
            }
        })
        // Both run after the listener is attached, so the progress moves made inside setColor
        // reach the listener with fromUser false.
        setColor()
        setThumb()
    }

    fun setProgress(progress: Float) {
        // Uses the same factor of 100 that onProgressChanged divides by. For example, 0.456
        // becomes 45.6 and is truncated to 45.
        val progressInt = (progress * 100).toInt()
        // The animated setProgress(int, boolean) exists only from API 24 (N); older devices set
        // the value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            rootView.customProgressBar.setProgress(progressInt, true)
        } else {
            rootView.customProgressBar.progress = progressInt
        }

        // Stored after the bar is updated, so this float replaces anything the listener wrote
        // meanwhile: 0.456 stays 0.456 even though the bar holds 45.
        currentProgress = progress
    }

    fun setEnable(enable: Boolean) {
        rootView.customProgressBar.setEnabled(enable)
        this.enable = enable
        setColor()
        setThumb()
        // setColor has already moved the progress up and then down; these two calls move it down
        // and then up. For example, 0.5 goes to 0.49 and then back by 0.01.
        setProgress(currentProgress - 0.01f)
        setProgress(currentProgress + 0.01f)
    }

    /**
     * 设置滑动块的样式
     */
    fun setThumb() {
        rootView.customProgressBar.setThumb(
                if (enable) {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.seekbar_thumb_normal
                    )
                } else {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.seekbar_thumb_disable
                    )
                }
        )
    }

    /**
     * 设置进度条进度层的颜色
     */
    fun setColor() {
        // The cast requires the bar's progress drawable to be a LayerDrawable; any other type
        // throws a ClassCastException.
        val progressDrawable = rootView.customProgressBar.getProgressDrawable() as LayerDrawable
        if (enable) {
            // android.R.id.progress is the layer whose level ProgressBar sets from the progress
            // value, so replacing it changes the filled part of the bar.
            progressDrawable.setDrawableByLayerId(
                android.R.id.progress, getClipDrawable("#00FFFFFF")
            )
        } else {
            progressDrawable.setDrawableByLayerId(
                android.R.id.progress, getClipDrawable("#00FFFFFF")
            )
        }
        progressDrawable.bounds = rootView.customProgressBar.getProgressDrawable().bounds
        // Sets the modified LayerDrawable on the bar again, so the replaced layer is used.
        rootView.customProgressBar.setProgressDrawable(progressDrawable)
        setProgress(currentProgress + 0.01f)
        setProgress(currentProgress - 0.01f)
    }

    /**
     * 为上色的可拖拽层设置背景 此处是为背景设置ClipDrawable
     */
    private fun getClipDrawable(color: String): ClipDrawable {
        val drawable = GradientDrawable()
        // Color.parseColor reads "#AARRGGBB" strings, so "#00FFFFFF" gives alpha 00; a malformed
        // string throws IllegalArgumentException.
        drawable.setColor(Color.parseColor(color))
        // Shows a share of the width equal to level/10000, starting from the start edge. For
        // example, progress 37 of 100 gives level 3700, which shows 37% of the width.
        return ClipDrawable(
                drawable,
                Gravity.START,
                ClipDrawable.HORIZONTAL
        )
    }

}
