/*
 * Spins its image in discrete steps. An endless linear animator counts from 0 to frameCount once
 * per duration, and each count becomes a rotation.
 */
package com.pelraren.layout.zhushou.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView

class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var duration = 1000L
    var frameCount = 12
    private var animator: ValueAnimator? = null

    fun start() {
        // Stopping first keeps repeated starts from stacking animators.
        stop()
        animator = ValueAnimator.ofInt(0, frameCount).apply {
            duration = this@LoadingView.duration
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            // 12 frames give 30° steps; the final value 12 equals 360°, which looks the same as 0.
            addUpdateListener { rotation = 360f * (it.animatedValue as Int) / frameCount }
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
    }

    override fun onDetachedFromWindow() {
        // The endless animator is cancelled when the view leaves the window.
        stop()
        super.onDetachedFromWindow()
    }
}
