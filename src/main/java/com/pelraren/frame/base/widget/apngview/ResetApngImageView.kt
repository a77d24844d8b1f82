/*
 * Plays an APNG from the app assets with APNGDrawable. setPath builds a loader and a drawable with
 * autoplay off and installs them as the image, so nothing plays until startAnimating is called.
 * Start and stop do nothing before setPath, and detaching from the window stops playback.
 */
package com.pelraren.frame.base.widget.apngview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader

/**
 * 显示Apng动态图片
 */
class ResetApngImageView : AppCompatImageView {

    var assetLoader : AssetStreamLoader? = null
    var apngDrawable : APNGDrawable? = null
    companion object {
        const val TAG = "ResetApngImageView"
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Each call replaces both the loader and the drawable, so start and stop always act on the
     * most recent path.
     */
    fun setPath(path:String) {
        assetLoader = AssetStreamLoader(context, path)
        apngDrawable = APNGDrawable(assetLoader!!)
        apngDrawable?.setLoopLimit(0)
        apngDrawable?.setAutoPlay(false)
        setImageDrawable(apngDrawable);
    }

    fun startAnimating() {
        apngDrawable?.start()
    }


    fun stopAnimating() {
        apngDrawable?.setAutoPlay(false)
        apngDrawable?.stop()
    }

    override fun onDetachedFromWindow() {
        // Playback is stopped before the base detach runs, so the animation does not keep going
        // after the view leaves the window.
        stopAnimating();
        super.onDetachedFromWindow()
    }

}
