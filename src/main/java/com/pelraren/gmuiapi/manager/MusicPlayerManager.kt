/*
 * Exposes the settings of one shared music player manager as getters and setters, and runs every
 * access inside a catch helper. Each operation comes in two forms: one passes an IErrorCallBack to
 * catchWithListener, and the other uses simpleCatch with no callback. Getters cast the helper's
 * untyped result back to a nullable Boolean or Byte, while setters and sync calls ignore it. All
 * methods use the same lazily created instance, so no setup call is needed first.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmpf.listener.MusicPlayerListener
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

object MusicPlayerManager {
    /**
     * The instance is first touched inside a wrapped block, so a failure in getInstance happens
     * within the block passed to the catch helper. The default lazy mode then reuses the same
     * instance for every later call.
     */
    private val musicPlayerManager by lazy { com.pelraren.gmpf.api.MusicPlayerManager.getInstance() }

    fun getMusicPlayerAutoPlay(errorListener: IErrorCallBack?): Boolean? {
        // The cast is to a nullable type, so a null result from the helper passes through as null
        // instead of throwing.
        return catchWithListener(
            {
                musicPlayerManager.musicPlayerAutoPlay
            }, errorListener
        ) as Boolean?
    }

    fun getMusicPlayerMode(errorListener: IErrorCallBack?): Byte? {
        return catchWithListener(
            {
                musicPlayerManager.musicPlayerMode
            }, errorListener
        ) as Byte?
    }

    fun getMusicPlayerPriority(errorListener: IErrorCallBack?): Byte? {
        return catchWithListener(
            {
                musicPlayerManager.musicPlayerPriority
            }, errorListener
        ) as Byte?
    }

    fun setMusicPlayerAutoPlay(autoPlay: Boolean?, errorListener: IErrorCallBack?) {
        catchWithListener(
            {
                // The !! turns a null argument into a NullPointerException raised inside the block
                // given to the helper, so nothing is written for null.
                musicPlayerManager.musicPlayerAutoPlay = autoPlay!!
            }, errorListener
        )
    }

    fun setMusicPlayerMode(mode: Byte?, errorListener: IErrorCallBack?) {
        catchWithListener(
            {
                musicPlayerManager.musicPlayerMode = mode!!
            }, errorListener
        )
    }

    fun setMusicPlayerPriority(priority: Byte?, errorListener: IErrorCallBack?) {
        catchWithListener(
            {
                musicPlayerManager.musicPlayerPriority = priority!!
            }, errorListener
        )
    }

    fun syncMusicPlayerStatus(
        status: Byte?,
        errorListener: IErrorCallBack?
    ) {

        catchWithListener(
            {
                musicPlayerManager.syncMusicPlayerStatus(status!!)
            }, errorListener
        )
    }

    fun setMusicPlayerListener(
        listener: MusicPlayerListener?,
        errorListener: IErrorCallBack?
    ) {
        catchWithListener(
            {
                // Unlike the setters, this applies no !!, so a null listener is passed to the
                // underlying manager unchanged.
                musicPlayerManager.setMusicPlayerListener(listener)
            }, errorListener
        )
    }

    /**
     * Same as the overload above but with no error callback; the block runs through simpleCatch
     * instead.
     */
    fun getMusicPlayerAutoPlay(): Boolean? {
        return simpleCatch(
            {
                musicPlayerManager.musicPlayerAutoPlay
            }
        ) as Boolean?
    }

    fun getMusicPlayerMode(): Byte? {
        return simpleCatch(
            {
                musicPlayerManager.musicPlayerMode
            }
        ) as Byte?
    }

    fun getMusicPlayerPriority(): Byte? {
        return simpleCatch(
            {
                musicPlayerManager.musicPlayerPriority
            }
        ) as Byte?
    }

    fun setMusicPlayerAutoPlay(autoPlay: Boolean?) {
        simpleCatch(
            {
                musicPlayerManager.musicPlayerAutoPlay = autoPlay!!
            }
        )
    }

    fun setMusicPlayerMode(mode: Byte?) {
        simpleCatch(
            {
                musicPlayerManager.musicPlayerMode = mode!!
            }
        )
    }

    fun setMusicPlayerPriority(priority: Byte?) {
        simpleCatch(
            {
                musicPlayerManager.musicPlayerPriority = priority!!
            }
        )
    }

    fun syncMusicPlayerStatus(
        status: Byte?
    ) {

        simpleCatch(
            {
                musicPlayerManager.syncMusicPlayerStatus(status!!)
            }
        )
    }

    fun setMusicPlayerListener(
        listener: MusicPlayerListener?
    ) {
        simpleCatch(
            {
                musicPlayerManager.setMusicPlayerListener(listener)
            }
        )
    }

    /**
     * There is no callback overload for this flag; it is read only through simpleCatch.
     */
    fun isBootSounderMode(): Boolean? {
        return simpleCatch {
            musicPlayerManager.isBootSounderMode
        } as Boolean?
    }

}
