package com.pelraren.utils.screen

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.pelraren.utils.R
import com.pelraren.utils.common.Utils
import kotlin.math.pow

/**
 * Auto adaptation screen (automatically calculate the view size according to the design resolution)
 *
 * Principle: Calculate the adaptability of all View attributes according to the resolution of the design drawing
 */
object AdaptScreenUtils {
    var designWidth = 0
    const val AUTOED ="autoed"
    private var displayWidth = 0
    private var displayHeight = 0
    var designHeight = 0
    private var displayBaseWidth = false
    private var textPixelsRate = 0.0
    /**
     * Set the design width as the basis for automatic calculation, pay attention to the original proportion
     */
    private fun setSize(context: Context?, baseWidth: Boolean, designWidth: Int, designHeight: Int) {
        // Rejects any dimension below 1, so later divisions by designWidth and designHeight never
        // see zero.
        if (context == null || designWidth < 1 || designHeight < 1) {
            throw IllegalArgumentException("designWidth and designHeight must > 1")
        }
        displayBaseWidth = baseWidth
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        val widthPixels = displayMetrics.widthPixels
        displayWidth = widthPixels
        // With baseWidth the height is derived from the real width in design proportion, e.g. a
        // 1280 px wide screen with a 1920x1080 design gives 1280*1080/1920 = 720, ignoring the
        // real screen height.
        displayHeight = if (baseWidth) widthPixels * designHeight / designWidth else displayMetrics.heightPixels
        this.designWidth = designWidth
        this.designHeight = designHeight
        // Text scales by the ratio of diagonals, so with the 1280x720 display above and a
        // 1920x1080 design the rate is 2/3 and a 30 px text becomes 20 px.
        textPixelsRate = Math.sqrt(displayWidth.toDouble().pow(2.0) + displayHeight.toDouble().pow(2.0)) /
                Math.sqrt(this.designWidth.toDouble().pow(2.0) + this.designHeight.toDouble().pow(2.0))
    }

    init {
        // Runs once on first access of the object, so the app context from Utils must already be
        // available; the default design is 1920x1080 scaled by width.
        setSize(Utils.getApp(), true, 1920, 1080)
    }

    fun auto(act: Activity?) {
        if (act == null || displayWidth < 1 || displayHeight < 1) {
            return
        }
        val view = act.window.decorView
        auto(view)
    }

    /**
     * Automatically adapts the view and all of its children to the screen
     *
     * @param view rootview
     */
    fun auto(view: View?) {
        if (view == null || displayWidth < 1 || displayHeight < 1) {

            return
        }
        // A view already marked autoed is not scaled again, which would compound the ratio; its
        // children are still visited so views added later get scaled once.
        if (null != view.getTag(R.id.autoed) && (view.getTag(R.id.autoed) as Boolean)) {
            if (view is ViewGroup) {
                auto(view)
            }
            return
        }
        // An auto_notneed tag of true skips the view and its whole subtree.
        if (null != view.getTag(R.id.auto_notneed) && (view.getTag(R.id.auto_notneed) as Boolean)) {
            return
        }
        if (AUTOED == view.tag) {
            return
        }
        // The mark is set before scaling so a repeated call on the same tree leaves this view's
        // sizes unchanged.
        view.setTag(R.id.autoed, true)
        autoTextSize(view)
        autoSize(view)
        autoPadding(view)
        autoMargin(view)
        if (view is ViewGroup) {
            auto(view)
        }
    }

    /**
     * The adaptation of the sub View of super ViewGroup is achieved through recursion
     *
     * @param viewGroup ViewGroup
     */
    private fun auto(viewGroup: ViewGroup) {
        val childCount = viewGroup.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                viewGroup.getChildAt(i)?.let {
                    auto(it)
                }
            }
        }
    }

    /**
     * Automatically adapt to the layout margin
     *
     * @param view View
     */
    fun autoMargin(view: View) {
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams =
                view.layoutParams as? ViewGroup.MarginLayoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
            layoutParams.apply {
                leftMargin = getDisplayWidthValue(leftMargin)
                topMargin = getDisplayHeightValue(topMargin)
                rightMargin = getDisplayWidthValue(rightMargin)
                bottomMargin = getDisplayHeightValue(bottomMargin)
            }
        }
    }

    /**
     * Automatically adapt to layout padding
     *
     * @param view View
     */
    fun autoPadding(view: View) {
        val leftPadding = view.paddingLeft
        val topPadding = view.paddingTop
        val rightPadding = view.paddingRight
        val bottomPadding = view.paddingBottom

        view.setPadding(
            getDisplayWidthValue(leftPadding),
            getDisplayHeightValue(topPadding),
            getDisplayWidthValue(rightPadding),
            getDisplayHeightValue(bottomPadding)
        )
    }

    /**
     * Automatically adapt to view size
     *
     * @param view view
     */
    fun autoSize(view: View) {
        // Adaptive layout width and height
        val layoutParams = view.layoutParams ?: return
        // Equal width and height also covers MATCH_PARENT or WRAP_CONTENT on both sides; the
        // positive check keeps those negative constants untouched.
        if (layoutParams.width == layoutParams.height) {
            // 1: 1 view, both sides get the same scaled value
            if (layoutParams.width > 0) {
                // Both sides take one scaled value so a square stays square, using the width axis
                // or the height value depending on displayBaseWidth.
                layoutParams.width = getDisplayWidthValue(if (displayBaseWidth) layoutParams.width else layoutParams.height)
                layoutParams.height = layoutParams.width
            }
        } else {
            if (layoutParams.width > 0) {
                // When auto_height is tagged, the width is scaled with the height
                layoutParams.width = if (null == view.getTag(R.id.auto_height)) {
                    getDisplayWidthValue(layoutParams.width)
                } else {
                    getDisplayHeightValue(layoutParams.width)
                }
            }
            if (layoutParams.height > 0) {
                // When auto_width is tagged, the height is scaled with the width
                layoutParams.height = if (null == view.getTag(R.id.auto_width)) {
                    getDisplayHeightValue(layoutParams.height)
                } else {
                    getDisplayWidthValue(layoutParams.height)
                }
            }
        }
    }

    /**
     * Automatically adapt to the text size
     *
     * @param view TextView
     */
    fun autoTextSize(view: View) {
        if (view is TextView) {
            // textSize is already in pixels, so the result is set with COMPLEX_UNIT_PX to avoid a
            // second density conversion.
            val px = view.textSize.toDouble()
            val sp = px * textPixelsRate
            view.includeFontPadding = false
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp.toFloat())
        }
    }

    fun autoTextSize(view: TextView,textSize:Float) {
        val px = textSize.toDouble()
        val sp = px * textPixelsRate
        view.includeFontPadding = false
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp.toFloat())
    }

    /**
     * Converts a value based on the design width to display pixels
     */
    fun getDisplayWidthValue(designWidthValue: Int): Int {
        // Values from -2 to 1 are returned unchanged, which keeps MATCH_PARENT, WRAP_CONTENT, 0
        // and 1 px lines as they are.
        if (designWidthValue>-3&&designWidthValue<2){
            return designWidthValue
        }
        // E.g. 100 design px on a 1280 px display with a 1920 design gives 1280*100/1920 = 66.
        return (displayWidth * designWidthValue / designWidth.toFloat()).toInt()
    }

    /**
     * Converts a value based on the design height to display pixels
     */
    fun getDisplayHeightValue(designHeightValue: Int): Int {
        // Same passthrough range as the width conversion, so layout constants and hairlines are
        // kept.
        if (designHeightValue>-3&&designHeightValue<2){
            return designHeightValue
        }
        return (displayHeight * designHeightValue / designHeight.toFloat()).toInt()
    }
}
