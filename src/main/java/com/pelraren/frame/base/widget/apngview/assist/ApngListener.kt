package com.pelraren.frame.base.widget.apngview.assist

import com.pelraren.frame.base.widget.apngview.ApngDrawable

/**
 * Playback events of an [ApngDrawable]; override the ones of interest.
 */
open class ApngListener {
    open fun onAnimationStart(apngDrawable: ApngDrawable?) {}
    open fun onAnimationRepeat(apngDrawable: ApngDrawable?) {}
    open fun onAnimationEnd(apngDrawable: ApngDrawable?) {}
}
