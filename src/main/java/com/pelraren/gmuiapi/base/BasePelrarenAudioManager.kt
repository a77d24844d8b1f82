/*
 * Declares the audio contract that a concrete subclass implements: volume per source, mute, sound
 * mode, audio data format, microphone volume, output channel and per-device output delay. Every
 * subclass reaches the platform through the shared audioManager. Most operations are declared
 * twice, once plain and once with an extra IErrorCallBack parameter, so a caller can choose
 * between the two.
 */
package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenAudioManager
import com.pelraren.gmuiapi.IErrorCallBack

abstract class BasePelrarenAudioManager {
    /**
     * Kotlin's default lazy is synchronized, so getInstance runs once, on the first read, and each
     * later read returns that same object.
     */
    val audioManager: PelrarenAudioManager by lazy { PelrarenAudioManager.getInstance() }

    /**
     * A nullable source and an Int? result leave it to each subclass to decide what a null source
     * or a missing value means.
     */
    abstract fun getAudioVolume(volumeSource: com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType?): Int?
    abstract fun setAudioVolume(volumeSource: com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType?, volume: Byte)
    abstract fun enableMute(type: com.pelraren.api.PelrarenAudioManager.AudioMuteType?)
    abstract fun disableMute(type: com.pelraren.api.PelrarenAudioManager.AudioMuteType?)
    abstract fun setSoundMode(index: Int)
    abstract fun getSoundMode(): Int?
    abstract fun getAudioDataFormat(): com.pelraren.api.PelrarenAudioManager.AudioDataFormat?
    abstract fun setAudioDataFormat(mode: com.pelraren.api.PelrarenAudioManager.AudioDataFormat?)
    abstract fun setMicrophoneVolume(value: Int)
    abstract fun getMicrophoneVolume(): Int
    abstract fun setAudioOutputChannel(index: Int)
    abstract fun getAudioOutputChannel(): Int?
    abstract fun setAudioOutDeviceDelay(device: Int, delayMs: Int): Boolean
    abstract fun getAudioOutDeviceDelay(device: Int): Int

    /**
     * Each overload from here on repeats an earlier operation with an added IErrorCallBack, which
     * may be null.
     */
    abstract fun getSoundMode(errorListener: IErrorCallBack?): Int?
    abstract fun setSoundMode(index: Int, errorListener: IErrorCallBack?)
    abstract fun getAudioVolume(volumeSource: com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType?, errorListener: IErrorCallBack?): Int?
    abstract fun setAudioVolume(volumeSource: com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType?, volume: Byte, errorListener: IErrorCallBack?)
    abstract fun enableMute(type: com.pelraren.api.PelrarenAudioManager.AudioMuteType?, errorListener: IErrorCallBack?)
    abstract fun disableMute(type: com.pelraren.api.PelrarenAudioManager.AudioMuteType?, errorListener: IErrorCallBack?)
    abstract fun getAudioDataFormat(errorListener: IErrorCallBack?): com.pelraren.api.PelrarenAudioManager.AudioDataFormat?
    abstract fun setAudioDataFormat(mode: com.pelraren.api.PelrarenAudioManager.AudioDataFormat?, errorListener: IErrorCallBack?)
    abstract fun setAudioOutputChannel(index: Int, errorListener: IErrorCallBack?)
    abstract fun getAudioOutputChannel(errorListener: IErrorCallBack?): Int?
}
