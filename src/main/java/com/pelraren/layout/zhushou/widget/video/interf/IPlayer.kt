package com.pelraren.layout.zhushou.widget.video.interf

import android.content.Context
import android.net.Uri
import android.view.Surface

/**
 * Engine-neutral player used by the view; instances come from PlayerFactory.
 */
interface IPlayer {

    fun start()

    fun pause()

    fun stop()

    fun release()

    fun setSurface(surface: Surface)

    fun setDataSource(context: Context, uri: Uri)

    fun prepareAsync()

    /**
     * @return true if the player is playing
     */
    val isPlaying: Boolean

    /**
     * @return the width of the video
     */
    val videoWidth: Int

    /**
     * @return the height of the video
     */
    val videoHeight: Int

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setMediaPlayerListener(listener: MediaPlayerListener)

    /**
     * 播放状态回调
     */
    interface MediaPlayerListener {
        fun onPrepared(player: IPlayer)

        fun onCompletion()

        fun onInfo(player: IPlayer, what: Int, extra: Int): Boolean

        fun onError(player: IPlayer, what: Int, extra: Int): Boolean
    }

}
