/*
 * Exposes audio control as a singleton that implements BaseGmAudioManager by forwarding its
 * overrides to a delegate picked once by API version: V2GmAudioManager for 2.0, V3GmAudioManager
 * otherwise. Most forwarding calls run inside simpleCatch, and those returning a value substitute
 * a fixed default when it yields null, so callers get a value. Output, sound effect and several
 * helpers bypass the delegate and use the platform audio manager, pelrarenAudioManager or
 * gmAudioManager directly, branching on 2.0 where the two APIs differ. Overloads taking an
 * IErrorCallBack route the same work through catchWithListener.
 */
package com.pelraren.gmuiapi.manager

import android.util.Log
import com.pelraren.api.PelrarenAudioManager.AudioDataFormat
import com.pelraren.device.GmAudioManager.AudioListener
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.ApiCheck.GmuiVersion
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.api2.V2GmAudioManager
import com.pelraren.gmuiapi.api3.V3GmAudioManager
import com.pelraren.gmuiapi.base.BaseGmAudioManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

/**
 * @Description: 音频相关接口
 */
object GmAudioManager : BaseGmAudioManager() {

    /**
     * Built on first access and kept for the object's lifetime, so the version read at that moment
     * decides the delegate for every later call; a version change after first access is not picked
     * up.
     */
    internal val manager: BaseGmAudioManager by lazy {
        if (ApiCheck.apiVersion == GmuiVersion.VERSION20) {
            V2GmAudioManager()
        } else {
            V3GmAudioManager()
        }
    }

    /**
     * Platform singleton fetched lazily on first use; the output and sound effect accessors below
     * read and write its audioOutput and soundeffect properties directly, skipping the versioned
     * delegate.
     */
    internal val audioManager by lazy { com.pelraren.gmpf.api.GmAudioManager.getInstance() }


    /** 音频输出控制*/
    const val EN_AUDIO_BUILD_IN_SPEAKER: Byte = 0
    const val EN_AUDIO_SPDIF: Byte = 1
    const val EN_AUDIO_ARC: Byte = 2
    const val EN_AUDIO_BT: Byte = 3
    const val EN_AUDIO_HEADSET: Byte = 4
    const val EN_AUDIO_LINEOUT: Byte = 5

    /** 音效控制*/
    const val EN_AMP_SOUND_EFFECTS_MOVIE: Byte = 1
    const val EN_AMP_SOUND_EFFECTS_MUSIC: Byte = 2

    /**
     * There is no result to default here; the overload taking an IErrorCallBack runs the same
     * registration through catchWithListener.
     */
    override fun setAudioListener(listener: AudioListener?) {
        simpleCatch {
            manager.setAudioListener(listener)
        }
    }

    /**
     * A null from simpleCatch is replaced by 21 rather than returned.
     */
    override fun getAudioOutputDevices(): Int {
        return simpleCatch {
            manager.getAudioOutputDevices()
        } ?: 21
    }

    /**
     * Unlike the neighbouring overrides, this and setSoundOutputChannel are not wrapped in
     * simpleCatch, so any exception from the delegate reaches the caller.
     */
    override fun getSoundOutputChannel(): Int {
        return manager.getSoundOutputChannel()
    }

    override fun setSoundOutputChannel(index: Int) {
        manager.setSoundOutputChannel(index)
    }

    override fun setAudioDeviceSwitchMode(model: Byte): Boolean {
        return simpleCatch {
            manager.setAudioDeviceSwitchMode(model)
        } ?: false
    }

    /**
     * Falls back to 1, whereas the Boolean accessors fall back to false.
     */
    override fun getAudioDeviceSwitchMode(): Byte {
        return simpleCatch {
            manager.getAudioDeviceSwitchMode()
        } ?: 1
    }

    override fun isAudioDeviceConnected(param: Byte): Boolean {
        return simpleCatch {
            manager.isAudioDeviceConnected(param)
        } ?: false
    }

    override fun setEnableRemoteVoice(enable: Boolean): Boolean {
        return simpleCatch {
            manager.setEnableRemoteVoice(enable)
        } ?: false
    }

    override fun getEnableRemoteVoice(): Boolean {
        return simpleCatch {
            manager.getEnableRemoteVoice()
        } ?: false
    }

    override fun setRemoteVoiceMute(enable: Boolean): Boolean {
        return simpleCatch {
            manager.setRemoteVoiceMute(enable)
        } ?: false
    }

    override fun getRemoteVoiceMute(): Boolean {
        return simpleCatch {
            manager.getRemoteVoiceMute()
        } ?: false
    }

    override fun setSoundProcessType(process: Int): Boolean {
        return simpleCatch {
            manager.setSoundProcessType(process)
        } ?: false
    }

    /**
     * Int getters in this object fall back to 0 when simpleCatch yields null, so a returned 0
     * cannot be told apart from a failed read.
     */
    override fun getSoundProcessType(): Int {
        return simpleCatch {
            manager.getSoundProcessType()
        } ?: 0
    }

    override fun setDtsTruBassEnable(enable: Boolean): Boolean {
        return simpleCatch {
            manager.setDtsTruBassEnable(enable)
        } ?: false
    }

    override fun getDtsTruBassEnable(): Boolean {
        return simpleCatch {
            manager.getDtsTruBassEnable()
        } ?: false
    }

    override fun setDtsTruSurroundEnable(enable: Boolean): Boolean {
        return simpleCatch {
            manager.setDtsTruSurroundEnable(enable)
        } ?: false
    }

    override fun getDtsTruSurroundEnable(): Boolean {
        return simpleCatch {
            manager.getDtsTruSurroundEnable()
        } ?: false
    }

    override fun setDtsTruVolumeEnable(enable: Boolean): Boolean {
        return simpleCatch {
            manager.setDtsTruVolumeEnable(enable)
        } ?: false
    }

    override fun getDtsTruVolumeEnable(): Boolean {
        return simpleCatch {
            manager.getDtsTruVolumeEnable()
        } ?: false
    }

    override fun setDtsDialogClarityEnable(enable: Boolean): Boolean {
        return simpleCatch {
            manager.setDtsDialogClarityEnable(enable)
        } ?: false
    }

    override fun getDtsDialogClarityEnable(): Boolean {
        return simpleCatch {
            manager.getDtsDialogClarityEnable()
        } ?: false
    }

    override fun setDolbySurroundEnable(enable: Boolean): Boolean {
        return simpleCatch {
            manager.setDolbySurroundEnable(enable)
        } ?: false
    }

    override fun getDolbySurroundEnable(): Boolean {
        return simpleCatch {
            manager.getDolbySurroundEnable()
        } ?: false
    }

    override fun setDolbyVolumeLeveler(enable: Boolean): Boolean {
        return simpleCatch {
            manager.setDolbyVolumeLeveler(enable)
        } ?: false
    }

    override fun getDolbyVolumeLeveler(): Boolean {
        return simpleCatch {
            manager.getDolbyVolumeLeveler()
        } ?: false
    }

    override fun setDolbyDialogEnhancer(mode: Int): Boolean {
        return simpleCatch {
            manager.setDolbyDialogEnhancer(mode)
        } ?: false
    }

    override fun getDolbyDialogEnhancer(): Int {
        return simpleCatch {
            manager.getDolbyDialogEnhancer()
        } ?: 0
    }

    override fun setDolbySurroundVirtual(enable: Boolean): Boolean {
        return simpleCatch {
            manager.setDolbySurroundVirtual(enable)
        } ?: false
    }

    override fun getDolbySurroundVirtual(): Boolean {
        return simpleCatch {
            manager.getDolbySurroundVirtual()
        } ?: false
    }

    override fun setDolbyAc4De(mode: Int): Boolean {
        return simpleCatch {
            manager.setDolbyAc4De(mode)
        } ?: false
    }

    override fun getDolbyAc4De(): Int {
        return simpleCatch {
            manager.getDolbyAc4De()
        } ?: 0
    }

    /**
     * 注册音频listener，支持返回异常信息
     * 若统一处理可放给[setAudioListener]进行回调
     */
    fun setAudioListener(listener: AudioListener?, errorListener: IErrorCallBack) {
        // Same registration as the single-argument override, but the failure handling goes through
        // catchWithListener with errorListener.
        catchWithListener({
            manager.setAudioListener(listener)
        }, errorListener)
    }

    /**
     * 获取外放状态，支持返回异常信息
     * 若统一处理可放给[getAudioOutput]进行回调
     */
    fun getAudioOutput(errorListener: IErrorCallBack): Byte? {
        // Like the no-argument overload, 2.0 reads the versioned delegate's channel value.
        return catchWithListener({
            // On 2.0 the delegate's Int channel is narrowed with toByte, which keeps only the low
            // 8 bits (300 becomes 44); other versions read the platform property as it is.
            if (ApiCheck.apiVersion == GmuiVersion.VERSION20) {
                manager.getSoundOutputChannel().toByte()
            } else {
                audioManager.audioOutput
            }
        }, errorListener)
    }

    /** 获取外放状态*/
    fun getAudioOutput(): Byte? {
        // Returns null, not a default, when simpleCatch yields null, so callers must handle a
        // missing value.
        return simpleCatch {
            if (ApiCheck.apiVersion == GmuiVersion.VERSION20) {
                manager.getSoundOutputChannel().toByte()
            } else {
                audioManager.audioOutput
            }
        }
    }

    /**
     * 获取音效，支持返回异常信息
     * 若统一处理可放给[getSoundEffect]进行回调
     */
    fun getSoundEffect(errorListener: IErrorCallBack): Byte? {
        return catchWithListener({
            audioManager.soundeffect
        }, errorListener)
    }

    /** 获取音效*/
    fun getSoundEffect(): Byte? {
        return simpleCatch {
            audioManager.soundeffect
        }
    }

    /**
     * 设置音频输出，支持返回异常信息
     * 若统一处理可放给[setAudioOutput]进行回调
     */
    fun setAudioOutput(output: Byte, errorListener: IErrorCallBack) {
        catchWithListener({
            // Writes go to the platform manager on every version, whereas getAudioOutput on 2.0
            // reads the delegate's channel instead, so a value set here is not what the getter
            // reports there.
            audioManager.audioOutput = output
        }, errorListener)
    }

    /** 设置音频输出*/
    fun setAudioOutput(output: Byte) {
        simpleCatch {
            audioManager.audioOutput = output
        }
    }

    /**
     * 设置音效，支持返回异常信息
     * 若统一处理可放给[setSoundEffect]进行回调
     */
    fun setSoundEffect(mode: Byte, errorListener: IErrorCallBack) {
        catchWithListener({
            // Like setAudioOutput, this ignores the API version and always writes the platform
            // property.
            audioManager.soundeffect = mode
        }, errorListener)
    }

    /** 设置音效*/
    fun setSoundEffect(mode: Byte) {
        simpleCatch {
            audioManager.soundeffect = mode
        }
    }

    /**
     * 开启音频输出设备
     * 2.0 版本下改为切换声音输出通道
     */
    fun setAudioDeviceOn(device: Int, flag: Int) {
        simpleCatch {
            // On 2.0 the device number is reused as the channel index and flag is ignored;
            // otherwise both go to pelrarenAudioManager.
            if (ApiCheck.apiVersion == GmuiVersion.VERSION20) {
                manager.setSoundOutputChannel(device)
            } else {
                pelrarenAudioManager.setAudioDeviceOn(device, flag)
            }
        }
    }

    /** 麦克风模式*/
    var microphoneMode: Int
        set(value) {
            // Setter failures go through simpleCatch with nothing returned; the getter below
            // returns 0 when the read yields null.
            simpleCatch {
                pelrarenAudioManager.microphoneEffect = value
            }
        }
        get() {
            return simpleCatch {
                pelrarenAudioManager.microphoneEffect
            } ?: 0
        }

    /**
     * 音频格式
     * 0-PCM、1-直通模式、2-AUTO
     */
    fun setAudioFormat(format: Int) {
        simpleCatch {
            // Codes outside 0..2 fall through to PCM, so setAudioFormat(7) behaves like
            // setAudioFormat(0).
            val audioFormat = when (format) {
                0 -> AudioDataFormat.AUDIO_DATA_FORMAT_PCM
                1 -> AudioDataFormat.AUDIO_DATA_FORMAT_RAW
                2 -> AudioDataFormat.AUDIO_DATA_FORMAT_AUTO
                else -> AudioDataFormat.AUDIO_DATA_FORMAT_PCM
            }
            // Logs the raw code, not the mapped format, at error level on every call.
            Log.e("setAudioFormat", format.toString())
            pelrarenAudioManager.audioDataFormat = audioFormat
        }
    }

    /**
     * Reports the enum's ordinal position rather than echoing the code given to setAudioFormat,
     * and has no simpleCatch, so a failing read throws to the caller.
     */
    val audioDataFormat: Int
        get() = pelrarenAudioManager.audioDataFormat.ordinal

    /** DTS 音效开关*/
    var dtsEffectsEnable: Boolean
        get() {
            // Neither accessor of this property is wrapped in simpleCatch, so exceptions from
            // gmAudioManager propagate to the caller.
            return gmAudioManager.dtsEffectsEnable
        }
        set(value) {
            gmAudioManager.dtsEffectsEnable = value
        }

    /** 音量均衡开关*/
    var volumeBalanceEnable: Boolean
        get() {
            // Same as dtsEffectsEnable: a direct pass-through to gmAudioManager with no fallback
            // value.
            return gmAudioManager.volumeBalanceEnable
        }
        set(value) {
            gmAudioManager.volumeBalanceEnable = value
        }
}
