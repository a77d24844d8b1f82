/*
 * Declares the playback operations a concrete manager must supply: source switching and checks,
 * game mode, HDR, current input source and a playing flag, with optional IErrorCallBack overloads
 * for some. One lazily created handle is shared.
 */
package com.pelraren.gmuiapi.base

import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.video.MstPlayManager

abstract class BaseMstPlayManager {
    val mstPlayManager by lazy { MstPlayManager.getInstance() }

    /**
     * 输入源切换
     * @param input '
     * @param src
     */
    abstract fun switchToSignalSource(input: String?, src: String?)

    /**
     * Same switch with an error callback, which may be null.
     */
    abstract fun switchToSignalSource(input: String?, src: String?, errorListener: IErrorCallBack?)


    abstract fun checkSignalSource(source: String?): Boolean?

    abstract fun checkSignalSource(source: String?, errorListener: IErrorCallBack?): Boolean?

    /** 获取当前游戏模式 */
    abstract fun getGameModeOption(): Int?

    abstract fun getHdrEnable(): Boolean

    abstract fun setHdrEnable(enable: Boolean)

    /**
     * 获取当前输入源 设备返回的类型3
     */
    abstract fun getCurrentInputSource(): String?

    abstract fun getCurrentInputSource(errorListener: IErrorCallBack?): String?
    /** 当前是否有视频播放 */
    abstract fun isVideoPlaying(): Boolean?
}
