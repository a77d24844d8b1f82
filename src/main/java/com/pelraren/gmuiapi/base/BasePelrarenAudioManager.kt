package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenAudioManager
import com.pelraren.gmuiapi.IErrorCallBack

/**
 * Base for audio. Each operation has two overloads: one plain and one that takes an
 * IErrorCallBack.
 */
abstract class BasePelrarenAudioManager {
    val audioManager: PelrarenAudioManager by lazy { PelrarenAudioManager.getInstance() }

    abstract fun getAudioVolume(index: PelrarenAudioManager.AudioVolumeSourceType): Int ?
    abstract fun setAudioVolume(index: PelrarenAudioManager.AudioVolumeSourceType, value: Byte)
    abstract fun enableMute(index: PelrarenAudioManager.AudioMuteType)
    abstract fun disableMute(index: PelrarenAudioManager.AudioMuteType)
    abstract fun setSoundMode(mode: Int)
    abstract fun getSoundMode(): Int ?
    abstract fun getAudioDataFormat(): PelrarenAudioManager.AudioDataFormat
    abstract fun setAudioDataFormat(mode: PelrarenAudioManager.AudioDataFormat)
    /**
     * This is an abstract property, so each subclass must supply both the getter and the setter.
     */
    abstract var microphoneVolume: Int
    abstract fun setAudioOutputChannel(channel: Int)
    abstract fun getAudioOutputChannel(): Int ?
    abstract fun setAudioOutDeviceDelay(device: Int, delayMs: Int): Boolean
    abstract fun getAudioOutDeviceDelay(device: Int): Int

    /**
     * The overloads with listener mirror the plain calls above; keep the two sets matching when
     * one of them changes.
     */
    abstract fun getSoundMode(listener: IErrorCallBack): Int ?
    abstract fun setSoundMode(mode: Int, listener: IErrorCallBack)
    /**
     * Nullable like the plain overload, so a failed read can return null while the listener is
     * told why.
     */
    abstract fun getAudioVolume(index: PelrarenAudioManager.AudioVolumeSourceType, listener: IErrorCallBack): Int ?
    abstract fun setAudioVolume(index: PelrarenAudioManager.AudioVolumeSourceType, value: Byte, listener: IErrorCallBack)
    abstract fun enableMute(index: PelrarenAudioManager.AudioMuteType, listener: IErrorCallBack)
    abstract fun disableMute(index: PelrarenAudioManager.AudioMuteType, listener: IErrorCallBack)
    abstract fun getAudioDataFormat(listener: IErrorCallBack): PelrarenAudioManager.AudioDataFormat
    abstract fun setAudioDataFormat(mode: PelrarenAudioManager.AudioDataFormat, listener: IErrorCallBack)
    abstract fun setAudioOutputChannel(channel: Int, listener: IErrorCallBack)
    abstract fun getAudioOutputChannel(listener: IErrorCallBack): Int ?
}
