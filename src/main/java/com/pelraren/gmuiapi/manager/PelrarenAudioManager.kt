/*
 * Exposes the device audio controls as a singleton that forwards each call to the audioManager
 * inherited from BasePelrarenAudioManager. Most operations come in two overloads: one routes the
 * call through catchWithListener together with the caller's IErrorCallBack, the other routes it
 * through simpleCatch with no listener. Getters hand back whatever those helpers return, so their
 * nullable results reach the caller as they are, while the microphone-volume and output-delay
 * calls replace a null with 0 or false. The nested enums copy the API enums so callers can work
 * with local types and convert with toApiEnum or reverseEnum.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BasePelrarenAudioManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

/**
 * Holds no state of its own; every call in both overload families goes to the single audioManager
 * supplied by the base class.
 */
object PelrarenAudioManager: BasePelrarenAudioManager() {
    /**
     * The listener overloads, from here down to setSoundMode, wrap the call in catchWithListener
     * and hand it errorListener. The type argument is the API's AudioMuteType, not the nested one,
     * so a caller holding the nested enum converts it with toApiEnum first.
     */
    override fun disableMute(type: com.pelraren.api.PelrarenAudioManager.AudioMuteType?, errorListener: IErrorCallBack?) {
        catchWithListener({
            audioManager.disableMute(type)
        },errorListener)
    }

    override fun enableMute(type: com.pelraren.api.PelrarenAudioManager.AudioMuteType?, errorListener: IErrorCallBack?) {
        catchWithListener({
            audioManager.enableMute(type)
        },errorListener)
    }

    /**
     * The value is the result of catchWithListener, typed as a nullable AudioDataFormat, so a
     * caller must handle null.
     */
    override fun getAudioDataFormat(errorListener: IErrorCallBack?): com.pelraren.api.PelrarenAudioManager.AudioDataFormat? =catchWithListener({
        audioManager.audioDataFormat
    },errorListener)


    override fun getAudioOutputChannel(errorListener: IErrorCallBack?): Int? = catchWithListener({
        audioManager.audioOutputChannel
    },errorListener)

    override fun getAudioVolume(
        volumeSource: com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType?,
        errorListener: IErrorCallBack?
    ): Int? = catchWithListener({
        audioManager.getAudioVolume(volumeSource)
    },errorListener)


    override fun getSoundMode(errorListener: IErrorCallBack?): Int? = catchWithListener({
        audioManager.soundMode
    },errorListener)

    override fun setAudioDataFormat(mode: com.pelraren.api.PelrarenAudioManager.AudioDataFormat?, errorListener: IErrorCallBack?) {
        catchWithListener({
            audioManager.setAudioDataFormat(mode)
        },errorListener)
    }

    override fun setAudioOutputChannel(index: Int, errorListener: IErrorCallBack?) {
        catchWithListener({
            audioManager.setAudioOutputChannel(index)
        },errorListener)
    }

    /**
     * volume is a Byte and is passed to audioManager unchanged; no range check happens here.
     */
    override fun setAudioVolume(
        volumeSource: com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType?,
        volume: Byte,
        errorListener: IErrorCallBack?
    ) {
        catchWithListener({
            audioManager.setAudioVolume(volumeSource,volume)
        },errorListener)
    }

    override fun setSoundMode(index: Int, errorListener: IErrorCallBack?) {
        catchWithListener({
            audioManager.setSoundMode(index)
        },errorListener)
    }

    /**
     * From here on the overloads take no listener and go through simpleCatch instead, so there is
     * no callback for the caller to receive.
     */
    override fun disableMute(type: com.pelraren.api.PelrarenAudioManager.AudioMuteType?) {
        simpleCatch {
            audioManager.disableMute(type)
        }
    }

    override fun enableMute(type: com.pelraren.api.PelrarenAudioManager.AudioMuteType?) {
        simpleCatch {
            audioManager.enableMute(type)
        }
    }

    /**
     * Like the other listener-free getters above the microphone calls, this returns simpleCatch's
     * nullable result directly, with no default substituted.
     */
    override fun getAudioDataFormat(): com.pelraren.api.PelrarenAudioManager.AudioDataFormat? = simpleCatch {
        audioManager.audioDataFormat
    }


    override fun getAudioOutputChannel(): Int? = simpleCatch {
        audioManager.audioOutputChannel
    }

    override fun getAudioVolume(volumeSource: com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType?): Int? = simpleCatch {
        audioManager.getAudioVolume(volumeSource)
    }


    override fun getSoundMode(): Int? = simpleCatch {
        audioManager.soundMode
    }

    override fun setAudioDataFormat(mode: com.pelraren.api.PelrarenAudioManager.AudioDataFormat?) {
        simpleCatch {
            audioManager.setAudioDataFormat(mode)
        }
    }

    override fun setAudioOutputChannel(index: Int) {
        simpleCatch {
            audioManager.setAudioOutputChannel(index)
        }
    }

    override fun setAudioVolume(volumeSource: com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType?, volume: Byte) {
        simpleCatch {
            audioManager.setAudioVolume(volumeSource,volume)
        }
    }

    override fun setSoundMode(index: Int) {
        simpleCatch {
            audioManager.setSoundMode(index)
        }
    }

    override fun setMicrophoneVolume(value: Int) {
        simpleCatch {
            audioManager.microphoneVolume = value
        }
    }

    /**
     * Unlike the getters above, this one is non-null: when simpleCatch gives null the elvis turns
     * it into 0, so a caller cannot tell that null apart from a real volume of 0.
     */
    override fun getMicrophoneVolume(): Int = simpleCatch {
        audioManager.microphoneVolume
    }?:0

    /**
     * A null from simpleCatch becomes false, so false covers both a false returned by audioManager
     * and a null from simpleCatch.
     */
    override fun setAudioOutDeviceDelay(device: Int, delayMs: Int): Boolean = simpleCatch {
       audioManager.setAudioOutDeviceDelay(device,delayMs)
    }?:false

    /**
     * A null from simpleCatch becomes 0, which reads the same as a real delay of 0 ms for that
     * device.
     */
    override fun getAudioOutDeviceDelay(device: Int): Int = simpleCatch {
        audioManager.getAudioOutDeviceDelay(device)
    }?:0

    /**
     * Mirrors com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType entry for entry, so callers
     * need not use the API type directly.
     */
    enum class AudioVolumeSourceType {
        E_VOL_SOURCE_SPEAKER_OUT,
        E_VOL_SOURCE_HP_OUT,
        E_VOL_SOURCE_LINE_OUT,
        E_VOL_SOURCE_SCART1_OUT,
        E_VOL_SOURCE_SCART2_OUT,
        E_VOL_SOURCE_SPDIF_OUT,
        E_VOL_SOURCE_COMPENSATION;

        /**
         * Every entry must appear in this when so it stays exhaustive; an entry added here with no
         * counterpart in com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType will not compile.
         */
        fun toApiEnum(): com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType =
            when (this) {
                E_VOL_SOURCE_SPEAKER_OUT ->  com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_SPEAKER_OUT
                E_VOL_SOURCE_HP_OUT ->  com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_HP_OUT
                E_VOL_SOURCE_LINE_OUT ->  com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_LINE_OUT
                E_VOL_SOURCE_SCART1_OUT ->  com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_SCART1_OUT
                E_VOL_SOURCE_SCART2_OUT ->  com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_SCART2_OUT
                E_VOL_SOURCE_SPDIF_OUT ->  com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_SPDIF_OUT
                E_VOL_SOURCE_COMPENSATION ->  com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_COMPENSATION
            }

        companion object {
            /**
             * Inverse of toApiEnum: maps each API entry to the nested entry of the same name. The
             * when has no else, so it must list every API entry to compile, and a new API entry
             * must be added here as well.
             */
            fun reverseEnum(format: com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType) =
                when (format) {
                    com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_SPEAKER_OUT -> E_VOL_SOURCE_SPEAKER_OUT
                    com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_HP_OUT -> E_VOL_SOURCE_HP_OUT
                    com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_LINE_OUT -> E_VOL_SOURCE_LINE_OUT
                    com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_SCART1_OUT -> E_VOL_SOURCE_SCART1_OUT
                    com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_SCART2_OUT -> E_VOL_SOURCE_SCART2_OUT
                    com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_SPDIF_OUT -> E_VOL_SOURCE_SPDIF_OUT
                    com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_COMPENSATION -> E_VOL_SOURCE_COMPENSATION
                }
        }
    }


    /**
     * Mirrors the API AudioDataFormat with the same three names; toApiEnum and reverseEnum convert
     * in each direction and are exact inverses, e.g. AUDIO_DATA_FORMAT_RAW goes to the API's RAW
     * and back to AUDIO_DATA_FORMAT_RAW.
     */
    enum class AudioDataFormat {
        AUDIO_DATA_FORMAT_PCM,
        AUDIO_DATA_FORMAT_RAW,
        AUDIO_DATA_FORMAT_AUTO;


        fun toApiEnum(): com.pelraren.api.PelrarenAudioManager.AudioDataFormat =
            when (this) {
                AUDIO_DATA_FORMAT_PCM -> com.pelraren.api.PelrarenAudioManager.AudioDataFormat.AUDIO_DATA_FORMAT_PCM
                AUDIO_DATA_FORMAT_RAW -> com.pelraren.api.PelrarenAudioManager.AudioDataFormat.AUDIO_DATA_FORMAT_RAW
                AUDIO_DATA_FORMAT_AUTO -> com.pelraren.api.PelrarenAudioManager.AudioDataFormat.AUDIO_DATA_FORMAT_AUTO
            }

        companion object {
            fun reverseEnum(format: com.pelraren.api.PelrarenAudioManager.AudioDataFormat) =
                when (format) {
                    com.pelraren.api.PelrarenAudioManager.AudioDataFormat.AUDIO_DATA_FORMAT_PCM -> AUDIO_DATA_FORMAT_PCM
                    com.pelraren.api.PelrarenAudioManager.AudioDataFormat.AUDIO_DATA_FORMAT_RAW -> AUDIO_DATA_FORMAT_RAW
                    com.pelraren.api.PelrarenAudioManager.AudioDataFormat.AUDIO_DATA_FORMAT_AUTO -> AUDIO_DATA_FORMAT_AUTO
                }
        }
    }
    /**
     * Each entry carries a fixed Int code, kept private and read through value(); toApiEnum maps
     * by entry, not by code, so the codes play no part in conversion to the API type.
     */
    enum class AudioMuteType(private val value: Int) {
        E_USER_SPEAKER(0x4000),
        E_USER_HP(0x8000),
        E_USER_SPDIF(0x10000);

        fun value(): Int {
            return value
        }

        /**
         * The when over this is exhaustive without else, so a new entry needs a matching branch,
         * and thus an API counterpart, before the code compiles.
         */
        fun toApiEnum():com.pelraren.api.PelrarenAudioManager.AudioMuteType{
          return  when(this){
                E_USER_SPEAKER->com.pelraren.api.PelrarenAudioManager.AudioMuteType.E_USER_SPEAKER
                E_USER_HP->com.pelraren.api.PelrarenAudioManager.AudioMuteType.E_USER_HP
                E_USER_SPDIF->com.pelraren.api.PelrarenAudioManager.AudioMuteType.E_USER_SPDIF
            }
        }
        companion object{
            /**
             * Looks an entry up by its Int code and returns null for any code not listed; for
             * example valueOf(0x8000) gives E_USER_HP while valueOf(0) gives null. Because this
             * overload takes an Int it sits beside the built-in valueOf(String), which looks
             * entries up by name and throws for an unknown one.
             */
            fun valueOf(value:Int)=when(value){
               E_USER_SPEAKER.value-> E_USER_SPEAKER
                E_USER_HP.value->E_USER_HP
                E_USER_SPDIF.value->E_USER_SPDIF
                else->null
            }
        }
    }
}
