/*
 * Builds and starts the view property animations used across the UI: vertical and horizontal
 * slides, fades of a view's alpha or an ImageView's imageAlpha, rotations and endless spinners.
 * Most helpers create a ValueAnimator whose update listener writes each animated value back to one
 * property of the passed view, then set the duration, start delay and interpolator. Helpers whose
 * names begin with "start" call start() themselves; translateX and animateAlpha return the
 * animator unstarted, so the caller must start it. The light-control helpers combine the fade and
 * slide helpers with fixed durations and delays.
 */
package com.pelraren.frame.base.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.view.animation.PathInterpolatorCompat
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.res.R

object CommonAnimate {
    private const val STATUS_DELAY = 400
    private const val MODE_DELAY = 800
    /**
     * Cubic Bezier with control points (0,0) and (0.35,1): it rises steeply at first and flattens
     * toward the end, so motion using it decelerates.
     */
    val bezierInterpolator: Interpolator = PathInterpolatorCompat.create(0.0f, 0.0f, 0.35f, 1.0f)

    /**
     * 平移动画封装
     * @param mViewMoveFrom 移动起始坐标
     * @param mViewMoveTo 移动结束坐标
     * @param view 执行移动动画的View
     * @param duration 执行移动的totle 时间
     * @param delayTime 延迟执行 时间
     */
    fun startAnimateTranslateY(
        mViewMoveFrom: Float,
        mViewMoveTo: Float,
        view: View,
        duration: Int,
        delayTime: Int,
        interpolator: Interpolator = LinearInterpolator()
    ): ValueAnimator? {
        // The start position is applied at once, even when no animation follows, so equal from/to
        // values still move the view to that offset.
        view.translationY = mViewMoveFrom
        // Returns null when there is nothing to animate, so callers must handle a null animator.
        if (mViewMoveFrom == mViewMoveTo) {
            return null
        }

        // Reads translationY back after setting it, so this start value always equals
        // mViewMoveFrom.
        val animatTransY =
            ValueAnimator.ofFloat(view.translationY, mViewMoveTo)
        animatTransY.duration = duration.toLong()
        // The listener keeps a reference to the view for the animator's lifetime and sets
        // translationY on every frame.
        animatTransY.addUpdateListener { animation -> view.translationY = animation.animatedValue as Float }
        animatTransY.startDelay = delayTime.toLong()
        animatTransY.interpolator = interpolator
        animatTransY.start()
        return animatTransY
    }

    /**
     * Same setup as startAnimateTranslateY but on translationX, and returned without start(), so
     * the caller can add listeners or chain it before starting it.
     */
    fun translateX(
        from: Float,
        to: Float,
        view: View,
        duration: Int,
        delayTime: Int,
        interpolator: Interpolator = LinearInterpolator()
    ): ValueAnimator? {
        view.translationX = from
        if (from == to) {
            return null
        }

        val animatTransY =
            ValueAnimator.ofFloat(view.translationX, to)
        animatTransY.duration = duration.toLong()
        animatTransY.addUpdateListener { animation -> view.translationX = animation.animatedValue as Float }
        animatTransY.startDelay = delayTime.toLong()
        animatTransY.interpolator = interpolator
        return animatTransY
    }

    /**
     * 平移动画封装
     * @param mViewMoveFrom 移动起始坐标
     * @param mViewMoveTo 移动结束坐标
     * @param view 执行移动动画的View
     * @param duration 执行移动的totle 时间
     * @param delayTime 延迟执行 时间
     */
    fun startTranslateX(
        mViewMoveFrom: Float,
        mViewMoveTo: Float,
        view: View,
        duration: Int,
        delayTime: Int,
        startFun: () -> Unit,
        endFun: () -> Unit
    ): ValueAnimator? {
        // Unlike the other slide helpers, translationX is not preset here; the view keeps its
        // current position until the first frame writes mViewMoveFrom.
        if (mViewMoveFrom == mViewMoveTo) {
            return null
        }

        val animatTransY =
            ValueAnimator.ofFloat(mViewMoveFrom, mViewMoveTo)
        // delayTime is applied as the start delay before the animation and startFun run.
        animatTransY.startDelay = delayTime.toLong()
        animatTransY.duration = duration.toLong()
        animatTransY.addUpdateListener { animation -> view.translationX = animation.animatedValue as Float }
        // startFun and endFun are tied to the animator's lifecycle. On cancel, Android also calls
        // onAnimationEnd, so endFun runs in that case as well.
        animatTransY.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                startFun()
            }

            override fun onAnimationEnd(animation: Animator) {
                endFun()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animatTransY.start()
        return animatTransY
    }


    /**
     * Slides a view vertically between mViewMoveFrom and 0, with the direction chosen by
     * directionUp; a null view returns null.
     */
    fun startAnimateTranslateV2(
        directionUp: Boolean,
        mViewMoveFrom: Float,
        view: View?,
        duration: Int,
        delayTime: Int
    ): ValueAnimator? {
        if (view == null) {
            return null
        }
        view.translationY = mViewMoveFrom
        // Up: for mViewMoveFrom=100 the view goes 100 to 0, entering from below. Down: it goes 0
        // to 100, leaving from its resting place.
        val animator = if (directionUp) {
            ValueAnimator.ofFloat(view.translationY, 0F)
        } else {
            // translationY was just set to mViewMoveFrom, so this end value is mViewMoveFrom.
            ValueAnimator.ofFloat(0F, view.translationY + 0.0f)
        }

        animator.duration = duration.toLong()
        animator.addUpdateListener { animation ->
            view.translationY = animation.animatedValue as Float
        }
        animator.startDelay = delayTime.toLong()
        animator.start()
        return animator
    }

    /**
     * 平移动画封装
     * @param mViewMoveFrom 移动起始坐标
     * @param mViewMoveTo 移动结束坐标
     * @param view 执行移动动画的View
     * @param totleTime 执行移动的totle 时间
     * @param delayTime 延迟执行 时间
     */
    fun startAnimateTranslateV3(
        mViewMoveFrom: Float,
        mViewMoveTo: Float,
        view: View?,
        totleTime: Int,
        delayTime: Int
    ) {
        // A null view is ignored silently. Unlike the other slide helpers, equal from/to values
        // still build and start an animator, and nothing is returned to cancel it with.
        if (view == null) {
            return
        }
        view.translationY = mViewMoveFrom

        val animatTransY =
            ValueAnimator.ofFloat(mViewMoveFrom, mViewMoveTo)
        animatTransY.duration = totleTime.toLong()
        animatTransY.addUpdateListener { animation -> view.translationY = animation.animatedValue as Float }
        animatTransY.startDelay = delayTime.toLong()
        animatTransY.start()

    }

    private const val CONTROL_LIGHT_ROOT_DURATION_ENTER = 350
    private const val CONTROL_LIGHT_ROOT_DURATION_BACK = 350

    /**
     * 进入光感控制时的动画
     */
    fun startControlLightAnimateEnter(
        alpha: Float,
        view: View?
    ) {
        startAnimateAlpha(
            0F,
            alpha,
            view,
            CONTROL_LIGHT_ROOT_DURATION_ENTER,
            0
        )
    }

    /**
     * 关闭光感控制时的动画
     */
    fun startControlLightAnimateBack(
        alpha: Float,
        view: View?
    ) {
        startAnimateAlphaV2(
            alpha,
            view,
            CONTROL_LIGHT_ROOT_DURATION_BACK,
            0
        )
    }


    /**
     * Writes alpha only from the first frame on; during delayTime the view keeps whatever alpha it
     * already had.
     */
    fun startAnimateAlpha(
        alphaFrom: Float,
        alphaTo: Float,
        view: View?,
        totleTime: Int,
        delayTime: Int,
        interpolator: Interpolator = LinearInterpolator()
    ): ValueAnimator? {
        if (view == null) {
            return null
        }

        if (alphaFrom == alphaTo) {
            return null
        }

        val animatTransY =
            ValueAnimator.ofFloat(alphaFrom, alphaTo)
        animatTransY.duration = totleTime.toLong()
        animatTransY.addUpdateListener { animation -> view.alpha = animation.animatedValue as Float }
        animatTransY.startDelay = delayTime.toLong()
        animatTransY.interpolator = interpolator
        animatTransY.start()
        return animatTransY

    }

    /**
     * Same as startAnimateAlpha but not started, leaving start() and any listeners to the caller.
     */
    fun animateAlpha(
        alphaFrom: Float,
        alphaTo: Float,
        view: View?,
        totleTime: Int,
        delayTime: Int,
        interpolator: Interpolator = LinearInterpolator()
    ): ValueAnimator? {
        if (view == null) {
            return null
        }

        if (alphaFrom == alphaTo) {
            return null
        }

        val animatTransY =
            ValueAnimator.ofFloat(alphaFrom, alphaTo)
        animatTransY.duration = totleTime.toLong()
        animatTransY.addUpdateListener { animation -> view.alpha = animation.animatedValue as Float }
        animatTransY.startDelay = delayTime.toLong()
        animatTransY.interpolator = interpolator
        return animatTransY

    }


    /**
     * Animates from the view's live alpha rather than a fixed start, so calling it again mid-fade
     * continues smoothly from the current value.
     */
    fun startAnimateAlphaV2(
        alpha: Float,
        view: View?,
        totleTime: Int,
        delayTime: Int
    ): ValueAnimator? {
        if (view == null) {
            return null
        }

        if (alpha == view.alpha) {
            return null
        }

        val animatTransY =
            ValueAnimator.ofFloat(view.alpha, alpha)
        animatTransY.duration = totleTime.toLong()
        animatTransY.addUpdateListener { animation -> view.alpha = animation.animatedValue as Float }
        animatTransY.startDelay = delayTime.toLong()
        animatTransY.start()
        return animatTransY

    }

    /**
     * Works on ImageView.imageAlpha, an int from 0 to 255 that affects only the drawable, not the
     * view's own alpha.
     */
    fun startAnimateAlphaV3(
        alpha: Int,
        view: ImageView?,
        totleTime: Int,
        delayTime: Int
    ) {
        if (view == null) {
            return
        }

        // Returns without effect when already at the target, and returns no animator in any case.
        if (alpha == view.imageAlpha) {
            return
        }

        val animatTransY =
            ValueAnimator.ofInt(view.imageAlpha, alpha)
        animatTransY.duration = totleTime.toLong()
        animatTransY.addUpdateListener { animation -> view.imageAlpha = animation.animatedValue as Int }
        animatTransY.startDelay = delayTime.toLong()
        animatTransY.start()

    }

    fun startAnimateAlphaV4(
        alpha: Int,
        view: ImageView?,
        totleTime: Int,
        delayTime: Int
    ): ValueAnimator? {
        if (view == null) {
            return null
        }
        if (alpha == view.imageAlpha) {
            return null
        }
        // Visibility changes only at the exact ends of the range: 255 shows the view before the
        // fade starts, 0 sets it GONE when the fade ends. An intermediate target such as 128
        // leaves visibility untouched.
        if (alpha == 255) {
            view.visibility = View.VISIBLE
        }
        val animatTransY =
            ValueAnimator.ofInt(view.imageAlpha, alpha)
        animatTransY.duration = totleTime.toLong()
        animatTransY.addUpdateListener { animation -> view.imageAlpha = animation.animatedValue as Int }
        animatTransY.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The alpha checked here is the captured target, not the animated value. Because
                // cancellation also reaches onAnimationEnd, a cancelled fade-out still hides the
                // view.
                if (alpha == 0) {
                    view.visibility = View.GONE
                }
            }
        })
        animatTransY.startDelay = delayTime.toLong()
        animatTransY.start()

        return animatTransY
    }

    /**
     * Float version of startAnimateAlphaV4 on View.alpha: a target of exactly 1f makes the view
     * VISIBLE first, and exactly 0f makes it GONE at the end.
     */
    fun startAnimateAlphaV5(
        alpha: Float,
        view: View?,
        totleTime: Int,
        delayTime: Int
    ): ValueAnimator? {
        if (view == null) {
            return null
        }

        if (alpha == view.alpha) {
            return null
        }
        if (alpha == 1f) {
            view.visibility = View.VISIBLE
        }
        val animatTransY =
            ValueAnimator.ofFloat(view.alpha, alpha)
        animatTransY.duration = totleTime.toLong()
        animatTransY.addUpdateListener { animation -> view.alpha = animation.animatedValue as Float }
        animatTransY.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (alpha == 0f) {
                    view.visibility = View.GONE
                }
            }
        })
        animatTransY.startDelay = delayTime.toLong()
        animatTransY.start()
        return animatTransY

    }

    /**
     * 旋转动画封装
     * @param rotateFrom 旋转起始角度
     * @param rotateTo 旋转结束角度
     * @param view 执行旋转动画的View
     * @param totleTime 执行旋转的totle 时间
     * @param delayTime 延迟执行 时间
     */
    fun startAnimateRotate(
        rotateFrom: Float,
        rotateTo: Float,
        view: View,
        totleTime: Int,
        delayTime: Int,
        interpolator: Interpolator = LinearInterpolator()
    ): ValueAnimator? {
        // Unlike the alpha helpers, the rotation starts from rotateFrom rather than from the
        // view's current rotation, so the view jumps there on the first frame.
        if (rotateFrom == rotateTo) {
            return null
        }

        val animatTransY =
            ValueAnimator.ofFloat(rotateFrom, rotateTo)
        animatTransY.duration = totleTime.toLong()
        animatTransY.addUpdateListener { animation -> view.rotation = animation.animatedValue as Float }
        animatTransY.startDelay = delayTime.toLong()
        animatTransY.interpolator = interpolator
        animatTransY.start()

        return animatTransY
    }


    private const val CONTROL_LIGHT_DURATION = 800

    private const val CONTROL_LIGHT_STATUS_DURATION = 500

    private const val CONTROL_LIGHT_BUTTON_DURATION = 500
    private const val CONTROL_LIGHT_BUTTON_DELAY = 1400

    private const val CONTROL_LIGHT_STATUS_DELAY = 1000


    /**
     * Fades the view in and slides it up by the dp_40 dimension to its resting place. Both
     * animations use 500 ms and share a 1000 ms delay, so they run in step.
     */
    fun startLightStatusAnimate(view: View) {
        val context = App.instance
        val start = context.resources.getDimension(R.dimen.dp_40)
        startAnimateAlpha(
            0F,
            1F,
            view, CONTROL_LIGHT_STATUS_DURATION, CONTROL_LIGHT_STATUS_DELAY
        )
        // startAnimateTranslateY sets the offset immediately, so the view already sits lowered
        // during the 1000 ms delay.
        startAnimateTranslateY(
            start,
            0F,
            view, CONTROL_LIGHT_STATUS_DURATION, CONTROL_LIGHT_STATUS_DELAY
        )
    }

    /**
     * Uses a smaller dp_20 offset and the 1400 ms delay. When started together with
     * startLightStatusAnimate, this animation begins 400 ms after the status one and uses the same
     * 500 ms duration.
     */
    fun startLightModeAnimate(view: View) {
        val context = App.instance
        val start = context.resources.getDimension(R.dimen.dp_20)
        startAnimateAlpha(
            0F,
            1F,
            view, CONTROL_LIGHT_STATUS_DURATION, CONTROL_LIGHT_BUTTON_DELAY
        )
        startAnimateTranslateY(
            start,
            0F,
            view, CONTROL_LIGHT_STATUS_DURATION, CONTROL_LIGHT_BUTTON_DELAY
        )
    }


    /**
     * Spins the view one full turn per second forever; the caller must keep the returned animator
     * and cancel it, or the spin never stops.
     */
    fun startLoadAnim(view: View): ObjectAnimator {
// 循环旋转
        return ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Same endless spin with a caller-chosen period in milliseconds; for example, 2000 gives one
     * turn every two seconds.
     */
    fun startLoadAnim(view: View, duration: Long): ObjectAnimator {
// 循环旋转
        return ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
            // The qualified this@apply is needed because the parameter named duration would
            // otherwise shadow the animator's property, and the line would assign the parameter to
            // itself.
            this@apply.duration = duration
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

}
