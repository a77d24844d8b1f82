/*
 * Exposes device audio settings as static calls, marked @JvmStatic so Java can reach them. Each
 * call forwards to the platform singletons GimiAudioManager, PelrarenAudioManager, PelrarenManager
 * or GmTvManager, and this object keeps no state of its own. Most forwards run inside simpleCatch
 * and turn a null result into a fixed default such as false, 0, -1 or 21. Sound effect mode is the
 * one part with real logic: getSoundEffect and setSoundEffect pick a route by API level and
 * product name, and the read path can write a default through setSoundEffect.
 */
package com.pelraren.device

import com.pelraren.device.bean.SoundEffectBean
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.gmuiapi.manager.GmAudioManager as GimiAudioManager
import com.pelraren.gmuiapi.manager.GmTvManager
import com.pelraren.gmuiapi.manager.PelrarenAudioManager
import com.pelraren.gmuiapi.manager.PelrarenManager
import com.pelraren.system.GmSystemInfo
import com.pelraren.system.GmSystemManager
import com.pelraren.utils.GmConfigUtils
import com.pelraren.utils.GmProductUtils

/**
 * 音频相关管理器
 */
object GmAudioManager {
    private const val TAG = "GmAudioManager"
    /**
     * Callback handed straight to the platform by setAudioListener. Because it is a fun interface,
     * a Kotlin lambda can stand in for it, and its Boolean? result lets an implementation return
     * null.
     */
    fun interface AudioListener {
        fun onAudioEvent(event: Int, eventType: String): Boolean?
    }
    /**
     * Only forwards the listener. This object keeps no reference to it, so any replacing or
     * clearing happens in GimiAudioManager.
     */
    @JvmStatic
    fun setAudioListener(listener: AudioListener) {
        simpleCatch { GimiAudioManager.setAudioListener(listener) }
    }
    @JvmStatic
    fun setAudioDeviceOn(device: Int, flag: Int) {
        simpleCatch { GimiAudioManager.setAudioDeviceOn(device,flag) }
    }
    /**
     * Falls back to -1 when simpleCatch yields null.
     */
    @JvmStatic
    fun getSoundOutputChannel() :Int{
        return simpleCatch { GimiAudioManager.getSoundOutputChannel() }?:-1
    }

    /**
     * Unlike most accessors here, this one and the audio format and microphone mode accessors
     * below call the platform without simpleCatch, so any exception thrown there reaches the
     * caller.
     */
    @JvmStatic
    fun setSoundOutputChannel(index: Int) {
        GimiAudioManager.setSoundOutputChannel(index)
    }
    @JvmStatic
    fun getAudioFormat() :Int{
        return GimiAudioManager.audioDataFormat
    }
    @JvmStatic
    fun setMicrophoneMode(mode: Int) {
        GimiAudioManager.microphoneMode = mode
    }
    @JvmStatic
    fun getMicrophoneMode() :Int{
        return GimiAudioManager.microphoneMode
    }

    @JvmStatic
    fun setAudioFormat(format: Int) {
        GimiAudioManager.setAudioFormat(format)
    }

    @JvmStatic
    fun setMicrophoneVolume(value: Int) {
        simpleCatch { PelrarenAudioManager.setMicrophoneVolume(value) }
    }

    /**
     * A null from simpleCatch reads as volume 0.
     */
    @JvmStatic
    fun getMicrophoneVolume() :Int{
        return simpleCatch { PelrarenAudioManager.getMicrophoneVolume() }?:0
    }

    @JvmStatic
    fun setDtsEffectsEnable(dts: Boolean) {
        simpleCatch { GimiAudioManager.dtsEffectsEnable = dts }
    }

    @JvmStatic
    fun getDtsEffectsEnable() :Boolean{
        return simpleCatch { GimiAudioManager.dtsEffectsEnable }?:false
    }

    @JvmStatic
    fun setVolumeBalanceEnable(volumeBalance: Boolean) {
        simpleCatch { GimiAudioManager.volumeBalanceEnable = volumeBalance }
    }
    @JvmStatic
    fun getVolumeBalanceEnable() :Boolean{
        return simpleCatch { GimiAudioManager.volumeBalanceEnable }?:false
    }
    /**
     * Chooses among three sources. From API version 300 the platform byte is widened to Int, or -1
     * if it is null. Below 300, a laser TV reads the lasertv_amp_model environment key, a product
     * in the notNewSoundDevice list reads getSoundMode, and every other product reads its own
     * environment key. Example: API 250 on a Z4X returns the getSoundMode result.
     */
    @JvmStatic
    fun getSoundEffect() :Int{
        return simpleCatch {
            if (GmSystemInfo.mPelrarenApiVersion >= 300) {
                GimiAudioManager.getSoundEffect()?.toInt() ?: -1
            } else if (isLaserTV() || notNewSoundDevice()) {
                if (isLaserTV()) {
                    var ampMode = GmSystemManager.getEnvironment("lasertv_amp_model")
                    // An unset key (null, empty, or the text "null" in any case) is treated as
                    // mode 1. setSoundEffect(1) is also issued, so the device is set to that mode
                    // before 1 is returned.
                    if (ampMode.isNullOrEmpty() || "null".equals(ampMode, ignoreCase = true)) {
                        ampMode = "1"
                        setSoundEffect(1)
                    }
                    // return@simpleCatch leaves only the lambda, so the parsed value becomes
                    // simpleCatch's result and laser TVs skip the getSoundMode line.
                    return@simpleCatch ampMode.toInt()
                }
                PelrarenAudioManager.getSoundMode()
            } else {
                // Devices that are neither a laser TV nor in the notNewSoundDevice list keep their
                // mode in this environment key. Empty or "null" is handled the same way as the
                // laser-TV key above.
                var ampMode = GmSystemManager.getEnvironment("pelraren_amp_sound_effects_mode")
                if (ampMode.isNullOrEmpty() || "null".equals(ampMode, ignoreCase = true)) {
                    ampMode = "1"
                    setSoundEffect(1)
                }
                ampMode.toInt()
            }
        }?:-1
    }
    /**
     * Returns nothing, so the caller cannot tell whether the write took effect. On API 300 and
     * above the mode is narrowed to a byte; the command routes pass it as decimal text, so 2
     * becomes "2".
     */
    @JvmStatic
    fun setSoundEffect(mode: Int) {
        simpleCatch {
            // The branch order must mirror getSoundEffect so a value written here is read back
            // from the same place. Laser TV is tested before the product list, and on API levels
            // below 300 a laser TV's mode goes through the pelrarenAudio command instead of
            // setSoundMode.
            if (GmSystemInfo.mPelrarenApiVersion >= 300) {
                GimiAudioManager.setSoundEffect(mode.toByte())
            } else if (isLaserTV()) {
                PelrarenManager.pelrarenAudio("lasertv_2k_amp_model", mode.toString(), null, null)
            } else if (!notNewSoundDevice()) {
                PelrarenManager.pelrarenAudio(
                    "amp_sound_effects_mode_cmd",
                    mode.toString(),
                    null,
                    null
                )
            } else {
                PelrarenAudioManager.setSoundMode(mode)
            }
        }
    }
    /**
     * Uses the same test as the first branch of getSoundEffect and setSoundEffect, so true means
     * both go through GimiAudioManager's byte-based sound effect calls.
     */
    @JvmStatic
    fun isNewSoundEffect() :Boolean{
        return GmSystemInfo.mPelrarenApiVersion >= 300
    }
    /**
     * Builds one bean per config entry. Each key is parsed as the Int argument and 0 is passed as
     * the third; for example, an entry "2" to X yields SoundEffectBean(X, 2, 0). A null config
     * gives an empty list.
     */
    @JvmStatic
    fun getSoundEffectList() :List<SoundEffectBean>{
        val beanList = mutableListOf<SoundEffectBean>()
        return simpleCatch {
            val soundEffect = GmConfigUtils.getSoundEffect()?:return@simpleCatch beanList
            for ((key, value) in soundEffect) {
                beanList.add(SoundEffectBean(value, key.toInt(), 0))
            }
            // beanList is created outside simpleCatch, so if simpleCatch yields null partway, the
            // fallback still returns the beans added up to that point.
            beanList
        }?:beanList
    }
    @JvmStatic
    fun setVideoMute() {
        simpleCatch { GmTvManager.setVideoMute() }
    }
    @JvmStatic
    fun setVideoUnmute() {
        simpleCatch { GmTvManager.setVideoUnmute() }
    }
    /**
     * Falls back to 21, the same value as EN_AUDIO_DEVICE_DEFAULT.
     */
    @JvmStatic
    fun getAudioOutputDevices() :Int{
        return simpleCatch { GimiAudioManager.getAudioOutputDevices() }?:21
    }
    /**
     * The only getter here that passes null through, so callers must handle a missing output
     * themselves.
     */
    @JvmStatic
    fun getAudioOutput() :Byte?{
        return simpleCatch {
            GimiAudioManager.getAudioOutput()
        }
    }
    @JvmStatic
    fun setAudioOutput(output: Byte) {
        simpleCatch { GimiAudioManager.setAudioOutput(output)}
    }
    @JvmStatic
    fun setAudioDeviceSwitchMode(model: Byte) :Boolean{
        return simpleCatch { GimiAudioManager.setAudioDeviceSwitchMode(model)}?:false
    }
    /**
     * Falls back to 1 when simpleCatch yields null.
     */
    @JvmStatic
    fun getAudioDeviceSwitchMode() :Byte{
        return simpleCatch { GimiAudioManager.getAudioDeviceSwitchMode()}?:1
    }
    @JvmStatic
    fun isAudioDeviceConnected(param: Byte) :Boolean{
        return simpleCatch { GimiAudioManager.isAudioDeviceConnected(param)}?:false
    }
    /**
     * From here on, the setters return the platform's Boolean and read false when simpleCatch
     * yields null, so false can mean either a rejected call or a null result.
     */
    @JvmStatic
    fun setEnableRemoteVoice(enable: Boolean) :Boolean{
        return simpleCatch { GimiAudioManager.setEnableRemoteVoice(enable)}?:false
    }
    @JvmStatic
    fun getEnableRemoteVoice() :Boolean{
        return simpleCatch { GimiAudioManager.getEnableRemoteVoice()}?:false
    }
    @JvmStatic
    fun setRemoteVoiceMute(enable: Boolean) :Boolean{
        return simpleCatch { GimiAudioManager.setRemoteVoiceMute(enable)}?:false
    }
    @JvmStatic
    fun getRemoteVoiceMute() :Boolean{
        return simpleCatch { GimiAudioManager.getRemoteVoiceMute()}?:false
    }
    @JvmStatic
    fun setSoundProcessType(process: Int) :Boolean{
        return simpleCatch { GimiAudioManager.setSoundProcessType(process)}?:false
    }
    /**
     * Falls back to 0, which is also the value of EN_SOUND_PROCESS_NONE.
     */
    @JvmStatic
    fun getSoundProcessType() :Int{
        return simpleCatch { GimiAudioManager.getSoundProcessType()}?:0
    }
    @JvmStatic
    fun setDtsTruBassEnable(enable: Boolean) :Boolean{
        return simpleCatch { GimiAudioManager.setDtsTruBassEnable(enable)}?:false
    }
    @JvmStatic
    fun getDtsTruBassEnable() :Boolean{
        return simpleCatch { GimiAudioManager.getDtsTruBassEnable()}?:false
    }
    @JvmStatic
    fun setDtsTruSurroundEnable(enable: Boolean) :Boolean{
        return simpleCatch { GimiAudioManager.setDtsTruSurroundEnable(enable)}?:false
    }
    @JvmStatic
    fun getDtsTruSurroundEnable() :Boolean{
        return simpleCatch { GimiAudioManager.getDtsTruSurroundEnable()}?:false
    }
    @JvmStatic
    fun setDtsTruVolumeEnable(enable: Boolean) :Boolean{
        return simpleCatch { GimiAudioManager.setDtsTruVolumeEnable(enable)}?:false
    }
    @JvmStatic
    fun getDtsTruVolumeEnable() :Boolean{
        return simpleCatch { GimiAudioManager.getDtsTruVolumeEnable()}?:false
    }
    @JvmStatic
    fun setDtsDialogClarityEnable(enable: Boolean) :Boolean{
        return simpleCatch { GimiAudioManager.setDtsDialogClarityEnable(enable)}?:false
    }
    @JvmStatic
    fun getDtsDialogClarityEnable() :Boolean{
        return simpleCatch { GimiAudioManager.getDtsDialogClarityEnable()}?:false
    }
    /**
     * eARC state goes through GmTvManager rather than the audio managers.
     */
    @JvmStatic
    fun setEarcEnable(enable: Boolean) :Boolean{
        return simpleCatch { GmTvManager.setEarcEnable(enable)}?:false
    }
    @JvmStatic
    fun getEarcEnableState() :Boolean{
        return simpleCatch { GmTvManager.getEarcEnableState()}?:false
    }
    @JvmStatic
    fun setDolbySurroundEnable(enable: Boolean) :Boolean{
        return simpleCatch { GimiAudioManager.setDolbySurroundEnable(enable)}?:false
    }
    @JvmStatic
    fun getDolbySurroundEnable() :Boolean{
        return simpleCatch { GimiAudioManager.getDolbySurroundEnable()}?:false
    }
    @JvmStatic
    fun setDolbyVolumeLeveler(enable: Boolean) :Boolean{
        return simpleCatch { GimiAudioManager.setDolbyVolumeLeveler(enable)}?:false
    }
    @JvmStatic
    fun getDolbyVolumeLeveler() :Boolean{
        return simpleCatch { GimiAudioManager.getDolbyVolumeLeveler()}?:false
    }
    @JvmStatic
    fun setDolbyDialogEnhancer(mode: Int) :Boolean{
        return simpleCatch { GimiAudioManager.setDolbyDialogEnhancer(mode)}?:false
    }
    /**
     * Falls back to 0 when simpleCatch yields null.
     */
    @JvmStatic
    fun getDolbyDialogEnhancer() :Int{
        return simpleCatch { GimiAudioManager.getDolbyDialogEnhancer()}?:0
    }
    @JvmStatic
    fun setDolbySurroundVirtual(enable: Boolean) :Boolean{
        return simpleCatch { GimiAudioManager.setDolbySurroundVirtual(enable)}?:false
    }
    @JvmStatic
    fun getDolbySurroundVirtual() :Boolean{
        return simpleCatch { GimiAudioManager.getDolbySurroundVirtual()}?:false
    }
    @JvmStatic
    fun setDolbyAc4De(mode: Int) :Boolean{
        return simpleCatch { GimiAudioManager.setDolbyAc4De(mode)}?:false
    }
    @JvmStatic
    fun getDolbyAc4De() :Int{
        return simpleCatch { GimiAudioManager.getDolbyAc4De()}?:0
    }
    /**
     * Devices outside 0..7, the span from EN_AUDIO_BUILD_IN_SPEAKER to EN_AUDIO_SUBWOOFER, return
     * false without reaching the platform. For example, device 8 gives false, while device 7 is
     * forwarded with delayMs unchecked.
     */
    @JvmStatic
    fun setAudioOutDeviceDelay(device: Int, delayMs: Int): Boolean {
        return if (device in 0..7) {
            simpleCatch { PelrarenAudioManager.setAudioOutDeviceDelay(device, delayMs) }?:false
        } else {
            false
        }
    }
    /**
     * Same 0..7 guard. An out-of-range device reads as 0 delay, which looks the same as a failed
     * read.
     */
    @JvmStatic
    fun getAudioOutDeviceDelay(device: Int): Int {
        return if (device in 0..7) {
            simpleCatch { PelrarenAudioManager.getAudioOutDeviceDelay(device) }?:0
        } else {
            0
        }
    }
    @JvmStatic
    fun setBootMusicStatus( isBootMusic: Boolean) {

    }
     @JvmStatic
     fun getBootMusicStatus(): Boolean = false

     @JvmStatic
     fun setHaManEffect( isEffect: Boolean) {

     }

     @JvmStatic
     fun isHaManEffect(): Boolean {
         return  false
     }

    /**
     * True only for the four listed product names. A null from simpleCatch gives false, which
     * sends the pre-300 sound effect paths down the amp-mode environment key and amp command
     * routes.
     */
    fun notNewSoundDevice() :Boolean{
        return simpleCatch { val name = GmProductUtils.getProductName()
            "Z3S" == name
                    || "Z4X" == name
                    || "Z4XM" == name
                    || "DEVICE_Z4XP" == name}?:false
    }
    /**
     * An exact, case-sensitive match on one product name, called without simpleCatch. Both sound
     * effect paths test it before notNewSoundDevice.
     */
    fun isLaserTV(): Boolean {
       return "mangosteen_T1" == GmProductUtils.getProductName()
    }
    /**
     * Plain compile-time values. This object does not check arguments against them; for example,
     * setAudioFormat forwards any Int.
     */
    const val AUDIO_DATA_FORMAT_PCM: Int= 0
    const val AUDIO_DATA_FORMAT_RAW: Int= 1
    const val AUDIO_DATA_FORMAT_AUTO: Int= 2
    const val AUDIO_EVENT_SOURCE_CHANGE: Int= 1
    const val AUDIO_EVENT_DEVICE_AVAILABLE: Int= 3
    const val AUDIO_EVENT_DEVICE_UNAVAILABLE: Int= 4

    /**
     * Matches the fallback value returned by getAudioOutputDevices.
     */
    const val EN_AUDIO_DEVICE_DEFAULT: Int= 21
    const val EN_SOUND_PROCESS_NONE: Int = 0
    const val EN_SOUND_PROCESS_SUB: Int = 1
    const val EN_SOUND_PROCESS_AMP: Int = 2
    const val EN_SOUND_PROCESS_DAP_ATMOS: Int = 3
    const val EN_SOUND_PROCESS_DTS_SS1: Int = 4
    const val EN_SOUND_PROCESS_DTS_VX: Int = 5
    const val EN_AUDIO_BUILD_IN_SPEAKER: Int = 0

    /**
     * HDMI Audio Return Channel.
     */
    const val EN_AUDIO_ARC: Int = 2
    /**
     * Together with EN_AUDIO_BUILD_IN_SPEAKER and EN_AUDIO_ARC, these cover 0 through 7, the
     * device range accepted by setAudioOutDeviceDelay.
     */
    const val EN_AUDIO_SPDIF: Int = 1
    const val EN_AUDIO_BT: Int = 3
    const val EN_AUDIO_HEADSET: Int = 4
    const val EN_AUDIO_LINEOUT: Int = 5
    const val EN_AUDIO_USB_DEVICE: Int = 6
    const val EN_AUDIO_SUBWOOFER: Int = 7

    //大功放音效模式
    const val EN_AMP_SOUND_EFFECTS_MOVIE: Int = 1
    /**
     * With MOVIE at 1, this set runs from 1 to 3. Mode 1 is also the value getSoundEffect writes
     * and returns when its environment key is unset.
     */
    const val EN_AMP_SOUND_EFFECTS_MUSIC: Int = 2
    const val EN_AMP_SOUND_EFFECTS_AUTO: Int = 3

    //麦封音效
    const val SOUND_EFFECTS_STANDARD: Int = 0
    /**
     * This set shares the values 1 to 3 with the EN_AMP set above, so a stored mode number alone
     * does not show which set it belongs to.
     */
    const val SOUND_EFFECTS_MOVIE: Int = 1
    const val SOUND_EFFECTS_MUSIC: Int = 2
    const val SOUND_EFFECTS_NEWS: Int = 3
    const val SOUND_EFFECTS_SPORT: Int = 4
    const val SOUND_EFFECTS_GAME: Int = 5
}
