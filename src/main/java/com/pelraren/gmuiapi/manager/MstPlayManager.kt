/*
 * Wraps an inherited mstPlayManager so that signal-source, HDR, video-state and game-mode calls
 * run inside catchWithListener, which reports to an IErrorCallBack, or simpleCatch, which takes no
 * listener. When AIDLConnectHelper.checkVersionP() holds, source checks ask the platform
 * TvInputManager instead, and a switch first starts an activity with a TvContract channel URI
 * before also calling the MST switch. The overloads with and without a listener follow the same
 * steps, and the P paths read AIDLConnectHelper.mContext, so it must be set first.
 */
package com.pelraren.gmuiapi.manager

import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import android.media.tv.TvInputManager
import android.util.Log
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BaseMstPlayManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

object MstPlayManager : BaseMstPlayManager() {
    override fun checkSignalSource(source: String?, errorListener: IErrorCallBack?): Boolean? {
        // On P a null source gives null without any call; otherwise the answer is whether that
        // input id reports connected.
        return if (AIDLConnectHelper.checkVersionP()) {
            source?.checkSignalSourceVersionP()
        } else {
            catchWithListener({
                mstPlayManager.checkSignalSource(source)
            }, errorListener)
        }
    }

    override fun getCurrentInputSource(errorListener: IErrorCallBack?): String? {
        return catchWithListener({
            mstPlayManager.getCurrentInputSource()
        }, errorListener)
    }

    /**
     * On P devices, maps the current "E_INPUT_SOURCE_<label>" source to the matching TV input id.
     */
    fun getCurrentInputSourceLauncher(errorListener: IErrorCallBack?): String? {
        val currentInputSource = catchWithListener({
            mstPlayManager.getCurrentInputSource()
        }, errorListener)
        // Matches by label: if an input's label is "HDMI1" and the current source is
        // "E_INPUT_SOURCE_HDMI1", that input's id is returned. With no match the result is null,
        // even though a current source was read.
        if (AIDLConnectHelper.checkVersionP()) {
            val tvInputManager =
                AIDLConnectHelper.mContext.applicationContext.getSystemService(Context.TV_INPUT_SERVICE) as TvInputManager
            val tvInputList = tvInputManager.tvInputList
            // These Log calls only print the candidate labels and the current source for
            // comparison; they do not affect the result.
            Log.d("DDD", "tvInputList: $tvInputList")
            tvInputList.forEach {
                val loadLabel = it.loadLabel(AIDLConnectHelper.mContext)
                Log.d("DDD", "first: E_INPUT_SOURCE_$loadLabel")
            }
            Log.d("DDD", "second: $currentInputSource")
            return tvInputList.find {
                val loadLabel = it.loadLabel(AIDLConnectHelper.mContext)
                "E_INPUT_SOURCE_${loadLabel}" == currentInputSource
            }?.id
        } else {
            return currentInputSource
        }
    }

    /**
     * Falls back to GmTvManager when the MST manager gives no current source.
     */
    fun getCurrentInputSourceCompat(
        errorListener: IErrorCallBack?
    ): String? {
        // A null from the MST call, including a failure handled by catchWithListener, hands the
        // lookup to GmTvManager.
        return catchWithListener({
            mstPlayManager.getCurrentInputSource()
        }, errorListener) ?: simpleCatch {
            GmTvManager.getCurrentInputSource()
        }
    }

    override fun switchToSignalSource(input: String?, src: String?, errorListener: IErrorCallBack?) {
        // This branch does not return, so on P both the activity launch and the MST switch run, in
        // that order.
        if (AIDLConnectHelper.checkVersionP()) {
            input?.switchToSignalSourceP()
        }
        catchWithListener({
            mstPlayManager.switchToSignalSource(
                input,
                src
            )
        }, errorListener)
    }
    
    override fun isVideoPlaying(): Boolean? {
        return simpleCatch {
            mstPlayManager.isVideoPlaying()
        }
    }
    
    override fun setHdrEnable(enable: Boolean) {
        simpleCatch {
            mstPlayManager.setHdrEnable(enable)
        }
    }
    
    override fun getHdrEnable(): Boolean {
        return simpleCatch {
            // A null from simpleCatch becomes false, so callers always get a Boolean.
            mstPlayManager.getHdrEnable()
        } ?: false
    }

    /**
     * The receiver is a TV input id. Passthrough inputs get a passthrough channel URI, others the
     * channel list URI for that input; an id not in the list counts as non-passthrough.
     */
    private fun String.switchToSignalSourceP() {
        try {
            val tvInputManager = AIDLConnectHelper.mContext.applicationContext.getSystemService(Context.TV_INPUT_SERVICE) as TvInputManager
            val tvInputList = tvInputManager.tvInputList
            val tvInputInfo = tvInputList.find { it.id == this }
            val isPassth = tvInputInfo?.isPassthroughInput ?: false
            val intent = Intent()
            intent.action = "com.pelraren.action.hdmiPlayer"
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val uri = if (isPassth) {
                TvContract.buildChannelUriForPassthroughInput(this)
            } else {
                TvContract.buildChannelsUriForInput(this)
            }
            intent.data = uri
            AIDLConnectHelper.mContext.startActivity(intent)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun checkSignalSource(source: String?): Boolean? {
        return if (AIDLConnectHelper.checkVersionP()) {
            source?.checkSignalSourceVersionP()
        } else {
            simpleCatch {
                mstPlayManager.checkSignalSource(source)
            }
        }
    }

    private fun String.checkSignalSourceVersionP(): Boolean {
        return try {
            val tvInputManager = AIDLConnectHelper.mContext.getSystemService(Context.TV_INPUT_SERVICE) as TvInputManager
            // Only INPUT_STATE_CONNECTED counts; standby or disconnected inputs, and any thrown
            // error, give false.
            tvInputManager.getInputState(this) == TvInputManager.INPUT_STATE_CONNECTED
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
    }


    override fun getCurrentInputSource(): String? {
        return simpleCatch {
            mstPlayManager.getCurrentInputSource()
        }
    }

    override fun getGameModeOption(): Int? {
        return simpleCatch {
            mstPlayManager.getGameModeOption()
        }
    }

    override fun switchToSignalSource(input: String?, src: String?) {
        if (AIDLConnectHelper.checkVersionP()) {
            input?.switchToSignalSourceP()
        }
        simpleCatch {
            mstPlayManager.switchToSignalSource(input, src)
        }
    }
}
