package com.pelraren.frame.base.widget.apngview

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.Loader
import com.pelraren.frame.base.widget.apngview.assist.ApngListener

class ApngDrawable(loader: Loader) : APNGDrawable(loader) {

    /** Number of plays; 0 plays forever. */
    var numPlays: Int = 0
        set(value) {
            field = value
            setLoopLimit(value)
        }

    /** When false, stop() rewinds to the first frame; when true the current frame stays. */
    var showLastFrameOnStop: Boolean = false

    /** Kept for callers that stretch the frames over the view; the ImageView's scale type decides. */
    var isFitXY: Boolean = false

    var apngListener: ApngListener? = null
        set(value) {
            field = value
            clearAnimationCallbacks()
            if (value != null) {
                registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationStart(drawable: Drawable?) {
                        value.onAnimationStart(this@ApngDrawable)
                    }

                    override fun onAnimationEnd(drawable: Drawable?) {
                        value.onAnimationEnd(this@ApngDrawable)
                    }
                })
            }
        }

    override fun stop() {
        super.stop()
        if (!showLastFrameOnStop) reset()
    }

    companion object {
        /** The ApngDrawable shown by [view], or null when it shows something else. */
        @JvmStatic
        fun getFromView(view: ImageView?): ApngDrawable? = view?.drawable as? ApngDrawable
    }
}
