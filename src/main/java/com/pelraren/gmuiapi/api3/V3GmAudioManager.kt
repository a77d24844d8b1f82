/*
 * Implements the audio manager contract by delegating to platform audio objects. Most methods
 * forward straight to GmAudioManager.getInstance() and hand its result back unchanged, so their
 * values and errors come from that singleton. Three methods differ: the listener is registered on
 * the inherited gmAudioManager field, the output-device count is read from pelrarenAudioManager,
 * and setSoundOutputChannel first adjusts Android's AudioManager routing flags and then sends the
 * chosen channel to the singleton. No state is kept in this class.
 */
package com.pelraren.gmuiapi.api3

import android.content.Context
import android.media.AudioManager
import com.pelraren.gmpf.api.GmAudioManager
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.base.BaseGmAudioManager

class V3GmAudioManager: BaseGmAudioManager() {
    /**
     * Wraps the caller's listener in a callback. When listener is null the callback returns false;
     * otherwise it returns whatever onAudioEvent returns.
     */
    override fun setAudioListener(listener: com.pelraren.device.GmAudioManager.AudioListener?) {
        gmAudioManager.setAudioListener {
                eventID, tip -> listener?.onAudioEvent(eventID, tip) ?: false
        }
    }

    /**
     * Channel indices that setSoundOutputChannel recognises; the same index is then sent as a byte
     * to setAudioOutput.
     */
    companion object {
        const val SOUND_INTERNAL_OUTPUT = 0
        const val SOUND_EXTERNAL_OUTPUT = 1
        const val SOUND_COAXIAL_OUTPUT = 2
    }

    /**
     * Sets the Android routing flags for the chosen channel, then forwards the index to the
     * singleton. The forward happens even when the index matches none of the three constants.
     */
    override fun setSoundOutputChannel(index: Int) {
        // getContext() must be non-null here. If it is null, the !! throws NullPointerException
        // before any routing change is made.
        val mAudioManager =
            AIDLConnectHelper.getContext()!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        when (index) {
            // Only the speakerphone flag is set; the wired-headset flag keeps its previous value.
            SOUND_INTERNAL_OUTPUT -> mAudioManager.isSpeakerphoneOn = true
            SOUND_EXTERNAL_OUTPUT -> {
                mAudioManager.isSpeakerphoneOn = false
                mAudioManager.setWiredHeadsetOn(false)
            }

            // Turns the wired-headset flag on without touching the speakerphone flag. A
            // speakerphone setting left on by the internal channel therefore stays on.
            SOUND_COAXIAL_OUTPUT -> mAudioManager.setWiredHeadsetOn(true)
        }
        // toByte keeps only the low 8 bits, so an index of 256 would be sent as 0.
        GmAudioManager.getInstance().setAudioOutput(index.toByte())
    }

    override fun getAudioOutputDevices(): Int {
        // Read from pelrarenAudioManager rather than the GmAudioManager singleton used by the other
        // getters.
        return pelrarenAudioManager.audioOutputDevices
    }

    /**
     * Widens the byte returned by the singleton to Int; the channel values 0 to 2 come back
     * unchanged.
     */
    override fun getSoundOutputChannel(): Int {
        return GmAudioManager.getInstance().audioOutput.toInt()
    }

    override fun setAudioDeviceSwitchMode(data: Byte): Boolean {
        return GmAudioManager.getInstance().setAudioDeviceSwitchMode(data)
    }

    override fun getAudioDeviceSwitchMode(): Byte {
        return GmAudioManager.getInstance().audioDeviceSwitchMode
    }

    override fun isAudioDeviceConnected(data: Byte): Boolean {
        return GmAudioManager.getInstance().isAudioDeviceConnected(data)
    }

    override fun setEnableRemoteVoice(enable: Boolean): Boolean {
        return GmAudioManager.getInstance().setEnableRemoteVoice(enable)
    }

    override fun getEnableRemoteVoice(): Boolean {
        return GmAudioManager.getInstance().getEnableRemoteVoice()
    }

    override fun setRemoteVoiceMute(enable: Boolean): Boolean {
        return GmAudioManager.getInstance().setRemoteVoiceMute(enable)
    }

    override fun getRemoteVoiceMute(): Boolean {
        return GmAudioManager.getInstance().getRemoteVoiceMute()
    }

    override fun setSoundProcessType(effectType: Int): Boolean {
        return GmAudioManager.getInstance().setSoundProcessType(effectType)
    }

    override fun getSoundProcessType(): Int {
        return GmAudioManager.getInstance().soundProcessType
    }

    override fun setDtsTruBassEnable(enable: Boolean): Boolean {
        return GmAudioManager.getInstance().setDtsTruBassEnable(enable)
    }

    override fun getDtsTruBassEnable(): Boolean {
        return GmAudioManager.getInstance().getDtsTruBassEnable()
    }

    override fun setDtsTruSurroundEnable(enable: Boolean): Boolean {
        return GmAudioManager.getInstance().setDtsTruSurroundEnable(enable)
    }

    override fun getDtsTruSurroundEnable(): Boolean {
        return GmAudioManager.getInstance().getDtsTruSurroundEnable()
    }

    override fun setDtsTruVolumeEnable(enable: Boolean): Boolean {
        return GmAudioManager.getInstance().setDtsTruVolumeEnable(enable)
    }

    override fun getDtsTruVolumeEnable(): Boolean {
        return GmAudioManager.getInstance().getDtsTruVolumeEnable()
    }

    override fun setDtsDialogClarityEnable(enable: Boolean): Boolean {
        return GmAudioManager.getInstance().setDtsDialogClarityEnable(enable)
    }

    override fun getDtsDialogClarityEnable(): Boolean {
        return GmAudioManager.getInstance().getDtsDialogClarityEnable()
    }

    override fun setDolbySurroundEnable(enable: Boolean): Boolean {
        return GmAudioManager.getInstance().setDolbySurroundEnable(enable)
    }

    override fun getDolbySurroundEnable(): Boolean {
        return GmAudioManager.getInstance().getDolbySurroundEnable()
    }

    override fun setDolbyVolumeLeveler(enable: Boolean): Boolean {
        return GmAudioManager.getInstance().setDolbyVolumeLeveler(enable)
    }

    override fun getDolbyVolumeLeveler(): Boolean {
        return GmAudioManager.getInstance().getDolbyVolumeLeveler()
    }

    /**
     * Unlike the neighbouring flag setters, this setter and setDolbyAc4De pass an Int through
     * rather than a Boolean.
     */
    override fun setDolbyDialogEnhancer(level: Int): Boolean {
        return GmAudioManager.getInstance().setDolbyDialogEnhancer(level)
    }

    override fun getDolbyDialogEnhancer(): Int {
        return GmAudioManager.getInstance().getDolbyDialogEnhancer()
    }

    override fun setDolbySurroundVirtual(enable: Boolean): Boolean {
        return GmAudioManager.getInstance().setDolbySurroundVirtual(enable)
    }

    override fun getDolbySurroundVirtual(): Boolean {
        return GmAudioManager.getInstance().getDolbySurroundVirtual()
    }

    override fun setDolbyAc4De(enable: Int): Boolean {
        return GmAudioManager.getInstance().setDolbyAc4De(enable)
    }

    override fun getDolbyAc4De(): Int {
        return GmAudioManager.getInstance().getDolbyAc4De()
    }
}
