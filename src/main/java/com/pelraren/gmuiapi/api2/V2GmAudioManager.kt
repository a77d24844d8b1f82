/*
 * Implements the audio manager on the legacy Pelraren audio API. Only three features do real work:
 * event listening, the sound output channel and the output-device count. The two private mappers
 * translate between GM channel indexes and legacy channel numbers in both directions. Every other
 * feature is a stub. Getters report 0, false or 1, and setters return false without touching the
 * device.
 */
package com.pelraren.gmuiapi.api2

import com.pelraren.api.PelrarenAudioManager
import com.pelraren.device.GmAudioManager
import com.pelraren.gmuiapi.base.BaseGmAudioManager
import com.pelraren.listener.PelrarenListener
import com.pelraren.utils.GmProductUtils

class V2GmAudioManager : BaseGmAudioManager() {
    override fun getEnableRemoteVoice(): Boolean {
        return false
    }

    override fun setEnableRemoteVoice(enable: Boolean): Boolean {
        return false
    }

    override fun getRemoteVoiceMute(): Boolean {
        return false
    }

    override fun setRemoteVoiceMute(enable: Boolean): Boolean {
        return false
    }

    override fun getDolbyAc4De(): Int {
        return 0
    }

    override fun setDolbyAc4De(mode: Int): Boolean {
        return false
    }

    override fun setDolbyDialogEnhancer(mode: Int): Boolean {
        return false
    }

    override fun getDolbyDialogEnhancer(): Int {
        return 0
    }

    override fun getDolbyVolumeLeveler(): Boolean {
        return false
    }

    override fun setDolbyVolumeLeveler(enable: Boolean): Boolean {
        return false
    }

    override fun getDolbySurroundEnable(): Boolean {
        return false
    }

    override fun setDolbySurroundEnable(enable: Boolean): Boolean {
        return false
    }

    override fun setDolbySurroundVirtual(enable: Boolean): Boolean {
        return false
    }

    override fun getDolbySurroundVirtual(): Boolean {
        return false
    }

    override fun getDtsTruVolumeEnable(): Boolean {
        return false
    }

    override fun setDtsTruVolumeEnable(enable: Boolean): Boolean {
        return false
    }

    override fun getDtsTruBassEnable(): Boolean {
        return false
    }

    override fun setDtsTruBassEnable(enable: Boolean): Boolean {
        return false
    }

    override fun getDtsDialogClarityEnable(): Boolean {
        return false
    }

    override fun setDtsDialogClarityEnable(enable: Boolean): Boolean {
        return false
    }

    override fun getDtsTruSurroundEnable(): Boolean {
        return false
    }

    override fun setDtsTruSurroundEnable(enable: Boolean): Boolean {
        return false
    }

    override fun getAudioDeviceSwitchMode(): Byte {
        // This is a constant, regardless of device state.
        return 1
    }

    override fun setAudioDeviceSwitchMode(model: Byte): Boolean {
        return false
    }

    override fun isAudioDeviceConnected(param: Byte): Boolean {
        return false
    }

    override fun getSoundProcessType(): Int {
        return 0
    }

    override fun setSoundProcessType(process: Int): Boolean {
        return false
    }

    /**
     * Every call registers a new Pelraren listener; earlier ones are not removed. Events are always
     * reported with type 1.
     */
    override fun setAudioListener(listener: GmAudioManager.AudioListener?) {
        pelrarenManager.registerListener(object :
            PelrarenListener(PelrarenListener.PELRAREN_AUDIO) {
            override fun onCommonNotify(val0: Int, val1: String?) {
                // Only `AudioSourceState` notifications are translated. For example, a legacy
                // value of 2 is reported as "4". Any other notification passes `val0` through
                // unchanged.
                var value = val0
                if ("AudioSourceState" == val1) {
                    value = oldChannel2NewChannel(val0)
                }

                // If the listener is null, a Pelraren listener is still registered, but its events
                // are dropped.
                listener?.onAudioEvent(1, value.toString())
            }
        })
    }

    override fun getSoundOutputChannel(): Int {
        // The legacy channel is read and mapped. For example, a legacy 1 reads as 2.
        return oldChannel2NewChannel(PelrarenAudioManager.getInstance().audioOutputChannel)
    }

    override fun setSoundOutputChannel(index: Int) {
        // An index of 5 or 6 maps to -1, so the setter returns without changing anything. An index
        // outside 0..6 maps to 0 and selects legacy channel 0.
        if (newChannel2OldChannel(index) >= 0) {
            PelrarenAudioManager.getInstance().setAudioOutputChannel(newChannel2OldChannel(index))
        }
    }

    override fun getAudioOutputDevices(): Int {
        // The property must hold a decimal integer. A non-numeric value makes `toInt` throw
        // `NumberFormatException`, and a null result throws at `!!`.
        return GmProductUtils.getProp("pelraren.audio.available.outdevice", null)!!.toInt()
    }

    // Maps a GM output channel index to the legacy Pelraren output channel; -1 means unsupported
    private fun newChannel2OldChannel(newChannel: Int): Int {
        // Indexes 1 and 2 both map to legacy 1, which maps back to 2. So setting 1 reads back as
        // 2.
        return when (newChannel) {
            0 -> 0
            1, 2 -> 1
            3 -> 3
            4 -> 2
            5, 6 -> -1
            else -> 0
        }
    }

    // Maps a legacy Pelraren output channel to the GM output channel index
    private fun oldChannel2NewChannel(oldChannel: Int): Int {
        // Legacy values outside 0..3 are reported as channel 0.
        return when (oldChannel) {
            0 -> 0
            1 -> 2
            2 -> 4
            3 -> 3
            else -> 0
        }
    }

}
