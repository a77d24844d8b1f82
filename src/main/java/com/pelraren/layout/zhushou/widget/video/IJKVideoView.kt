/*
 * Plays the video at a stored URL on this TextureView through an IPlayer and sizes the view to the
 * video's aspect ratio. Preparation needs both a URL and a Surface. setVideoUrl starts it only
 * when the surface already exists; otherwise the texture listener starts it once the texture
 * becomes available. Each playVideo releases the old player and builds a new one. That player's
 * listener records the video size and rotation and requests layout, prepares again on completion,
 * and releases on error. onMeasure fits the recorded size into the measure specs and rescales the
 * view when it is turned sideways.
 */
package com.pelraren.layout.zhushou.widget.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

import com.pelraren.layout.zhushou.widget.video.interf.IPlayer
import com.pelraren.layout.zhushou.widget.video.listener.SimpleTextureListener
import com.pelraren.layout.zhushou.widget.video.player.PlayerFactory

import tv.danmaku.ijk.media.player.IMediaPlayer

class IJKVideoView(context: Context, attrs: AttributeSet) : TextureView(context, attrs) {

    companion object {
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_PREPARING = 1
        const val STATE_PREPARED = 2
        const val STATE_PLAYING = 3
        const val STATE_PAUSED = 4
        const val STATE_COMPLETED = 5
        const val STATE_STOPPED = 6
    }

    private var mCurrentState = STATE_IDLE
    /**
     * Wraps the TextureView's current SurfaceTexture and is null until the first texture is
     * available; setVideoUrl does not start playback while it is null.
     */
    private var mSurface: Surface? = null
    private var mMediaPlayer: IPlayer? = null
    /**
     * Set in onPrepared. While either value is 0, onMeasure skips aspect fitting and keeps the
     * sizes from getDefaultSize.
     */
    private var mVideoWidth = 0
    private var mVideoHeight = 0
    private var mVideoRotationDegree = 0
    /**
     * An empty value makes playVideo return without touching the current player.
     */
    private var mUrl = ""

    init {
        initView()
    }

    private fun initView() {
        surfaceTextureListener = provideTextureListener()
    }

    /**
     * Without a surface only the URL is stored, and onSurfaceTextureAvailable starts it later.
     * With a surface, any current player is replaced at once.
     */
    fun setVideoUrl(url: String) {
        mUrl = url
        mSurface ?: return
        playVideo()
    }

    private fun playVideo() {
        if (mUrl.isEmpty()) {
            return
        }
        // The previous player is stopped and dropped before a new one is given the surface.
        release()
        mMediaPlayer = PlayerFactory.newInstance()
        // The listener is attached before prepareAsync so onPrepared, which supplies the video
        // size, is not missed.
        mMediaPlayer?.setMediaPlayerListener(provideMediaPlayerListener())
        mSurface?.apply { mMediaPlayer?.setSurface(this) }
        mMediaPlayer?.setDataSource(context, Uri.parse(mUrl))
        mMediaPlayer?.prepareAsync()
        mCurrentState = STATE_PREPARING
    }

    /**
     * Drops the reference so the next playVideo builds a fresh player. With no player, only the
     * state is reset.
     */
    fun release() {
        mMediaPlayer?.apply {
            stop()
            release()
        }
        mMediaPlayer = null
        mCurrentState = STATE_IDLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = getDefaultSize(mVideoWidth, widthMeasureSpec)
        var height = getDefaultSize(mVideoHeight, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                // the size is fixed
                width = widthSpecSize
                height = heightSpecSize
                // adjust size based on aspect ratio
                if (mVideoWidth * height < width * mVideoHeight) {
                    width = height * mVideoWidth / mVideoHeight
                } else if (mVideoWidth * height > width * mVideoHeight) {
                    height = width * mVideoHeight / mVideoWidth
                }
            } else if (widthMode == MeasureSpec.EXACTLY) {
                // only the width is fixed, adjust the height to match aspect ratio if possible
                width = widthSpecSize
                // For an exact width of 720 and a 1920x1080 video, the height is 720*1080/1920 =
                // 405.
                height = width * mVideoHeight / mVideoWidth
                if (heightMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    // couldn't match aspect ratio within the constraints
                    height = heightSpecSize
                }
            } else if (heightMode == MeasureSpec.EXACTLY) {
                // only the height is fixed, adjust the width to match aspect ratio if possible
                height = heightSpecSize
                width = height * mVideoWidth / mVideoHeight
                if (widthMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                    // couldn't match aspect ratio within the constraints
                    width = widthSpecSize
                }
            } else {
                // neither the width nor the height are fixed, try to use actual video size
                width = mVideoWidth
                height = mVideoHeight
                // The height is capped first and then the width, each keeping the ratio, so the
                // second cap can shrink the height set by the first.
                if (heightMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    // too tall, decrease both width and height
                    height = heightSpecSize
                    width = height * mVideoWidth / mVideoHeight
                }
                if (widthMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                    // too wide, decrease both width and height
                    width = widthSpecSize
                    height = width * mVideoHeight / mVideoWidth
                }
            }
        }
        setMeasuredDimension(width, height)

        // Adding 180 before the modulo makes 90, 270 and -90 count as sideways, while 0 and 180
        // leave the scale untouched.
        if ((mVideoRotationDegree + 180) % 180 != 0) {
            // Width and height are passed swapped because the rotated view shows its height
            // horizontally. With an exact 1080x1920 spec and a 1920x1080 video, measurement gives
            // 1080x607 and scaledSize(1080, 1920, 607, 1080) returns [1079, 1920]. Then scaleX =
            // 1079/607 and scaleY = 1920/1080 are both about 1.78, so the view turned 90 degrees
            // spans about 1079x1920.
            val retSize = scaledSize(widthSpecSize, heightSpecSize, height, width)
            val newScaleX = retSize[0].toFloat() / height
            val newScaleY = retSize[1].toFloat() / width

            scaleX = newScaleX
            scaleY = newScaleY
        }
    }

    /**
     * Returns the largest size with the ratio realWidth:realHeight that fits the container: a
     * narrower shape takes the full height, and any other shape takes the full width.
     */
    private fun scaledSize(containerWidth: Int, containerHeight: Int, realWidth: Int, realHeight: Int): IntArray {
        val viewRatio = containerWidth.toFloat() / containerHeight.toFloat()
        val realRatio = realWidth.toFloat() / realHeight.toFloat()
        return if (realRatio < viewRatio) {
            intArrayOf((realRatio * containerHeight).toInt(), containerHeight)
        } else {
            intArrayOf(containerWidth, (containerWidth / realRatio).toInt())
        }
    }

    private fun provideTextureListener() = object : SimpleTextureListener() {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            // A Surface made earlier wraps a texture that is gone, so it is released and the new
            // texture is wrapped.
            mSurface?.release()
            // Playing afterwards starts a URL that was set before the surface existed, and it
            // rebuilds the player for each new texture.
            mSurface = Surface(surface)
            playVideo()
        }
    }

    private fun provideMediaPlayerListener() = object : IPlayer.MediaPlayerListener {
        override fun onPrepared(player: IPlayer) {
            mCurrentState = STATE_PREPARED
            // The size is only known once the player is prepared, so it is stored here and
            // requestLayout reruns onMeasure with it.
            mVideoWidth = player.videoWidth
            mVideoHeight = player.videoHeight
            requestLayout()
        }

        override fun onCompletion() {
            mCurrentState = STATE_COMPLETED
            // This prepares the same URL again, so with a URL stored, STATE_COMPLETED is at once
            // replaced by STATE_IDLE and then STATE_PREPARING.
            playVideo()
        }

        override fun onInfo(player: IPlayer, what: Int, extra: Int) =
                if (what == IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED) {
                    mVideoRotationDegree = extra
                    // The view itself is rotated, and the relayout lets onMeasure apply the
                    // matching scale.
                    rotation = mVideoRotationDegree.toFloat()
                    requestLayout()
                    true
                } else {
                    false
                }

        override fun onError(player: IPlayer, what: Int, extra: Int): Boolean {
            mCurrentState = STATE_ERROR
            // release resets the state to STATE_IDLE, so STATE_ERROR does not outlast this call;
            // returning true reports the error as handled.
            release()
            return true
        }

    }

}
