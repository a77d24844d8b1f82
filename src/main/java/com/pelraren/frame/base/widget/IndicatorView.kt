/*
 * Image view that slides horizontally with a 250 ms animation of its x property, either to center
 * under another view or by a given offset.
 */
package com.pelraren.frame.base.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView

class IndicatorView : AppCompatImageView, Runnable {

    var animSet: AnimatorSet = AnimatorSet()
    private var builder: AnimatorSet.Builder? = null

    constructor(context: Context) : super(context){
        setLayerType(View.LAYER_TYPE_NONE, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        setLayerType(View.LAYER_TYPE_NONE, null)
    }

    /**
     * Cancels any running slide first, then centers under v. For example, at x 50 and width 40, a
     * 100-wide view at screen x 200 gives offset 180, ending at x 230 with center 250.
     */
    open fun moveToView(v: View?) {
        if (v == null) {
            return
        }
        this.removeCallbacks(this)
        if (animSet.isRunning) {
            animSet.cancel()
        }
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        moveOffset(-x + location[0] - (this.width - v.width) / 2)
    }

    /**
     * While a slide is running, this call is dropped, so only moveToView interrupts a slide.
     */
    open fun moveOffset(positionOffset: Float) {
        this.removeCallbacks(this)
        if (animSet.isRunning) {
            return
        }
        // Each move uses a new set holding only its own animator.
        animSet = AnimatorSet()
        builder = animSet.play(ObjectAnimator.ofFloat(this, "x", x, x + positionOffset))
        animSet.duration = 250
        animSet.start()
    }

    /**
     * Restarts the last animation set; both move methods clear any pending posts of this runnable.
     */
    override fun run() {
        animSet.start()
    }

    fun setWidth(pixels: Int) {
        val layoutParams = layoutParams
        layoutParams.width = pixels
        requestLayout()
    }

    fun setHeight(pixels: Int) {
        val layoutParams = layoutParams
        layoutParams.height = pixels
        requestLayout()
    }

    open fun setColorDrawable(@ColorRes color:Int, radius:Float) {
        val drawable = GradientDrawable()
        drawable.setColor(resources.getColor(color))
        drawable.cornerRadius = radius

        background = drawable
    }
}
