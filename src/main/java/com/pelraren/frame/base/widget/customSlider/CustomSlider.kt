/*
 * A vertical LinearLayout that wraps an inflated SeekBar between two icons. Code sets its
 * progress, range, thumb and bar colors, and it reports the bar's integer value through
 * OnProgressChange when a touch is released. setEnable decides how touches reach the bar: when
 * enabled, a seek-bar listener tracks each change and reports when tracking stops; otherwise a
 * touch listener consumes touches and reports on ACTION_UP. setColor and setThumb save their last
 * options so setDark can rebuild the drawables. No listener exists until setEnable has been called
 * at least once.
 */
package com.pelraren.frame.base.widget.customSlider

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSONObject
import com.pelraren.api.compat.util.ConvertUtils
import com.pelraren.bean.SliderColorData
import com.pelraren.bean.SliderThumbData
import com.pelraren.frame.R
import com.pelraren.frame.databinding.CustomSliderBinding

class CustomSlider : LinearLayout {

    private val TAG = "CustomSlider"

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    private lateinit var viewBinding: CustomSliderBinding

    /**
     * Float copy of the progress, kept because the bar stores only a truncated Int, so the ±0.01
     * nudges are applied to this value.
     */
    private var currentProgress = 0f
    /**
     * Source flag of the most recent onProgressChanged, read when tracking stops.
     */
    private var fromUser = false
    private var progressChange: OnProgressChange? = null
    private var enable = true
    private var isDark = false
    /**
     * Last non-null options given to setThumb and setColor, reapplied by setDark. They are never
     * cleared.
     */
    private var thumbOption: SliderThumbData? = null
    private var colorOption: JSONObject? = null

    private fun initView(context: Context) {
        orientation = VERTICAL
        // attachToParent is true, so the binding's views become direct children of this layout.
        viewBinding = CustomSliderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setonProgressChange(mProgressChange: OnProgressChange) {
        progressChange = mProgressChange;
    }

    fun setProgress(progress: Float) {
        // Truncates toward zero, so 40.99f becomes 40, while the full float is kept in
        // currentProgress.
        val p = progress.toInt()
        // The animated overload exists only from API 24; older devices jump straight to the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewBinding.customProgressBar.setProgress(p, true)
        } else {
            viewBinding.customProgressBar.progress = p
        }
        currentProgress = progress
    }

    fun setEnable(enable: Boolean) {
        // Only stored here. The thumb and bar colors keep their old variant until setThumb,
        // setColor or setDark runs again.
        this.enable = enable
        if (enable) {
            // Clears the consuming touch listener that an earlier disabled call may have
            // installed.
            viewBinding.customProgressBar.setOnTouchListener(null)
            viewBinding.customProgressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    currentProgress = progress.toFloat()
                    this@CustomSlider.fromUser = fromUser
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                // fromUser here is the class field, so a tap that triggers no onProgressChanged
                // reuses the flag from the previous change.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    if (fromUser) {
                        progressChange?.onChange(seekBar!!.progress)
                    }
                }

            })
        } else {
            viewBinding.customProgressBar.setOnSeekBarChangeListener(null)
            // Swallow all touches so the user cannot drag the bar
            viewBinding.customProgressBar.setOnTouchListener{ _, event ->
                when(event.action){
                    // Reports the unchanged value on every release, so listeners still hear taps
                    // on a disabled bar.
                    MotionEvent.ACTION_UP ->{
                        progressChange?.onChange(viewBinding.customProgressBar.progress)
                    }
                }
                true
            }
        }
    }

    fun setIcon(leftIcon: Int, rightIcon: Int) {
        viewBinding.iconLeft.setImageResource(leftIcon)
        viewBinding.iconRight.setImageResource(rightIcon)
    }

    fun setDark(isDark: Boolean) {
        this.isDark = isDark
        // Each of these calls does nothing if its option was never set.
        setColor(colorOption)
        setThumb(thumbOption)
        // Nudge the progress so the bar redraws with the new drawables
        setProgress(currentProgress - 0.01f)
        setProgress(currentProgress + 0.01f)
    }

    fun setMaxRange(maxProgress: Int) {
        viewBinding.customProgressBar.max = maxProgress
    }

    fun setMinRange(minProgress: Int) {
        // SeekBar.min exists only from API 26; below that, the call is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            viewBinding.customProgressBar.min = minProgress
        }
    }

    fun setThumb(thumbData: SliderThumbData?) {
        // A null argument leaves both the saved option and the current thumb unchanged.
        if (thumbData == null) {
            return
        }
        thumbOption = thumbData
        // Picks one of four bundled thumbs from the dark and enabled flags as they are at this
        // call.
        val thumb: Drawable? = if (isDark) {
            if (enable) {
                ContextCompat.getDrawable(context, R.drawable.custom_seekbar_thumb_dark_normal)
            } else {
                ContextCompat.getDrawable(context, R.drawable.custom_seekbar_thumb_dark_disable)
            }
        } else {
            if (enable) {
                ContextCompat.getDrawable(context, R.drawable.custom_seekbar_thumb_normal)
            } else {
                ContextCompat.getDrawable(context, R.drawable.custom_seekbar_thumb_disable)
            }
        }
        viewBinding.customProgressBar.setThumb(thumb)
    }

    fun setColor(option: JSONObject?) {
        if (option == null) {
            return
        }
        colorOption = option
        // Assumes the layout's progress drawable is a LayerDrawable with background and progress
        // layer ids; any other type throws ClassCastException.
        val layerDrawable = viewBinding.customProgressBar.progressDrawable as LayerDrawable
        // An empty or missing background keeps the existing background layer.
        if (!TextUtils.isEmpty(option.getString("background"))) {
            val colorData = option.getString("background")
            layerDrawable.setDrawableByLayerId(android.R.id.background, getShapeDrawable(colorData))
        }
        // The enable and disable keys must hold color strings that Color.parseColor accepts, such
        // as #RRGGBB; anything else throws.
        if (enable) {
            val colorData = option.getString("enable")
            layerDrawable.setDrawableByLayerId(android.R.id.progress, getClipDrawable(colorData))
        } else {
            val colorData = option.getString("disable")
            layerDrawable.setDrawableByLayerId(android.R.id.progress, getClipDrawable(colorData))
        }
        layerDrawable.bounds = viewBinding.customProgressBar.progressDrawable.bounds
        viewBinding.customProgressBar.progressDrawable = layerDrawable
        // Nudge the progress so the bar redraws with the new drawables
        setProgress(currentProgress + 0.01f)
        setProgress(currentProgress - 0.01f)
    }

    private fun getShapeDrawable(color: String): ShapeDrawable {
        var shape = ShapeDrawable()
        // PorterDuff SRC replaces every drawn pixel with the parsed color, so the paint's own
        // color has no effect.
        shape.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC)
        return shape
    }

    /**
     * Oval with a left-to-right linear gradient from colorData.start to colorData.end; both must
     * parse as colors.
     */
    private fun getClipDrawable(colorData: SliderColorData.ColorData): GradientDrawable {
        var drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        drawable.colors = intArrayOf(
            Color.parseColor(colorData.start),
            Color.parseColor(colorData.end)
        )
        return drawable
    }

    private fun getClipDrawable(color: String): ClipDrawable {
        var drawable = GradientDrawable()
        drawable.setColor(Color.parseColor(color))
        drawable.cornerRadius = ConvertUtils.dp2px(2f).toFloat()
        // ProgressBar sets this clip's level from progress/max. With max 100 and progress 25 the
        // level is 2500 of 10000, so only the first quarter is drawn, starting from the start
        // edge.
        return ClipDrawable(drawable, Gravity.START, ClipDrawable.HORIZONTAL)
    }

    /**
     * Callback that receives the bar's integer progress when a touch is released.
     */
    interface OnProgressChange {
        fun onChange(progress: Int)
    }
}
