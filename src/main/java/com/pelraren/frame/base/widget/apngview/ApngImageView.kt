package com.pelraren.frame.base.widget.apngview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.frame.base.widget.apngview.assist.ApngImageLoaderCallback
import com.pelraren.frame.base.widget.apngview.assist.ApngListener

/**
 * 显示Apng动态图片
 */
class ApngImageView : AppCompatImageView {

    companion object {
        const val TAG = "ApngImageView"
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    fun setUrl(url: String, apngImageLoaderCallback: ApngImageLoaderCallback) {
        LogUtils.dTag(TAG, "拿到图片地址：$url")
        if (!url.startsWith("http"))
            return
        ApngImageLoader.getInstance().displayApng(url, this, apngImageLoaderCallback)
    }

    fun setPath(path: String, apngImageLoaderCallback: ApngImageLoaderCallback) {
        LogUtils.dTag(TAG, "拿到图片地址：$path")
        ApngImageLoader.getInstance()
            .displayApng("assets://$path", this, apngImageLoaderCallback);
    }
    fun setPath(path: String, config: ApngImageLoader.ApngConfig) {
        LogUtils.dTag(TAG, "拿到图片地址：$path")
        ApngImageLoader.getInstance()
            .displayApng("assets://$path", this, config);
    }

    fun startAnimating() {
        LogUtils.dTag("CustomImageView", "开始动画")
        // Returns quietly when no ApngDrawable is attached yet, for example before a load has
        // finished.
        val apngDrawable = ApngDrawable.getFromView(this) ?: return
        // A call made while playing is ignored, so it neither restarts nor resets the animation.
        if (apngDrawable.isRunning) {
            LogUtils.dTag("CustomImageView", "动画正在进行")
            return
        }
        // These settings are applied on every start, before start(): play once, report to the
        // shared listener, and keep the last frame when playback stops.
        apngDrawable.numPlays = 1
        apngDrawable.apngListener = listener
        apngDrawable.showLastFrameOnStop = true
        apngDrawable.start()
    }


    /**
     * Attached by startAnimating. Only the end callback adds behaviour of its own, a log line; the
     * other callbacks defer to the base class.
     */
    private val listener: ApngListener = object : ApngListener() {
        override fun onAnimationStart(apngDrawable: ApngDrawable?) {
            super.onAnimationStart(apngDrawable)
        }

        override fun onAnimationRepeat(apngDrawable: ApngDrawable?) {
            super.onAnimationRepeat(apngDrawable)
        }

        override fun onAnimationEnd(apngDrawable: ApngDrawable?) {
            super.onAnimationEnd(apngDrawable)
            LogUtils.dTag(TAG, "动画播放完成")

        }
    }

    fun stopAnimating() {
        val apngDrawable = ApngDrawable.getFromView(this) ?: return
        apngDrawable.stop()
    }
}
