/*
 * Returns the manager's video-playing state, with a null result turned into false.
 */
package com.pelraren.gmuiapi.manager

/*** 是否正在播放视频*/
internal object DisplayManagerIsVideoPlaying2 : ()->Boolean {
    override fun invoke(): Boolean=DisplayManager.manager.isVideoPlaying() ?: false
}
