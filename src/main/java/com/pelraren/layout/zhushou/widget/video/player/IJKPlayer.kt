/*
 * Adapts IjkMediaPlayer to IPlayer. Each call forwards to the one wrapped player, and its four
 * callbacks are routed to a single replaceable MediaPlayerListener, passing this wrapper rather
 * than the IjkMediaPlayer.
 */
package com.pelraren.layout.zhushou.widget.video.player

import android.content.Context
import android.net.Uri
import android.view.Surface

import com.pelraren.layout.zhushou.widget.video.interf.IPlayer

import tv.danmaku.ijk.media.player.IjkMediaPlayer

class IJKPlayer : IPlayer {

    private val mPlayer: IjkMediaPlayer = IjkMediaPlayer()

    /**
     * Null until setMediaPlayerListener is called. Events arriving before then are dropped, and
     * info and error events report false (not handled).
     */
    private var mMediaPlayerListener: IPlayer.MediaPlayerListener? = null

    /**
     * The callbacks are bound once at construction and read the listener field only when they
     * fire, so a listener set after construction still receives every later event.
     */
    init {
        mPlayer.apply {
            setOnPreparedListener({ mediaPlayer ->
                mMediaPlayerListener?.onPrepared(this@IJKPlayer)
            })
            setOnCompletionListener { mediaPlayer ->
                mMediaPlayerListener?.onCompletion()
            }
            setOnInfoListener { mediaPlayer, what, extra ->
                mMediaPlayerListener?.onInfo(this@IJKPlayer, what, extra) ?: false
            }
            setOnErrorListener { mediaPlayer, what, extra ->
                mMediaPlayerListener?.onError(this@IJKPlayer, what, extra) ?: false
            }
        }
    }

    override fun start() = mPlayer.start()

    override fun pause() = mPlayer.pause()

    override fun stop() = mPlayer.stop()

    override fun release() = mPlayer.release()

    override fun setSurface(surface: Surface) = mPlayer.setSurface(surface)

    override fun setDataSource(context: Context, uri: Uri) = mPlayer.setDataSource(context, uri)

    override fun prepareAsync() = mPlayer.prepareAsync()

    override val isPlaying: Boolean
        get() = mPlayer.isPlaying

    override val videoWidth: Int
        get() = mPlayer.videoWidth

    override val videoHeight: Int
        get() = mPlayer.videoHeight

    override fun setMediaPlayerListener(listener: IPlayer.MediaPlayerListener) {
        mMediaPlayerListener = listener
    }
}
