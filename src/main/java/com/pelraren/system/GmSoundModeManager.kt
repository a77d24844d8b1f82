/*
 * Reads and sets the device sound mode through GimiSoundModeManager. Each call is wrapped in
 * simpleCatch and falls back to 0 or false when the result is null. getSoundModeStatus is the
 * single read path: getMSoundMode forwards to it, and the is*Mode checks classify its value.
 * Writes go through setCurrentSoundMode, with the caller's mode, with SOUND_MODE_NORMAL on exit,
 * or with 4 or 20 depending on bluetoothNeedBack. isMusicModeBoot uses checkVersionO to choose its
 * source: either the music player's boot flag, or whether a system environment value equals "1".
 */
package com.pelraren.system

import com.pelraren.gmpf.api.MusicPlayerManager
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.manager.GimiSoundModeManager
import com.pelraren.gmuiapi.simpleCatch

import kotlin.jvm.JvmStatic

object GmSoundModeManager {
    const val SOUND_MODE_NORMAL = 0
    const val SOUND_MODE_WIFI_MUSIC = 1
    const val SOUND_MODE_BT_MUSIC = 2



    fun getMSoundMode(): Int {
        return getSoundModeStatus()
    }


    @JvmStatic
    fun getSoundModeStatus(): Int {
        // A null result maps to 0, the same value as SOUND_MODE_NORMAL.
        return simpleCatch {
            GimiSoundModeManager.getCurrentSoundMode()
        } as Int? ?: 0
    }

    @JvmStatic
    fun setSoundModeStatus(mode: Int) {
        simpleCatch {
            GimiSoundModeManager.setCurrentSoundMode(mode)
        }
    }


    @JvmStatic
    fun isWifiMusicMode(): Boolean {
        return simpleCatch {
            getMSoundMode() == SOUND_MODE_WIFI_MUSIC
        } as Boolean? ?: false
    }


    @JvmStatic
    fun isBtMusicMode(): Boolean {

        return simpleCatch {
            val mSoundMode = getMSoundMode()
            // Every mode other than 0, 1 and 11 counts as Bluetooth music, so 2, 4 or 20 all
            // return true.
            when (mSoundMode) {
                SOUND_MODE_WIFI_MUSIC -> false
                SOUND_MODE_NORMAL -> false
                11 -> false
                else -> true
            }
        } as Boolean? ?: false
    }

    @JvmStatic
    fun isMusicMode(): Boolean {
        return simpleCatch {
            // Any nonzero mode counts, so Wi-Fi (1) and Bluetooth (2) both return true.
            getMSoundMode() != SOUND_MODE_NORMAL
        } as Boolean? ?: false
    }

    @JvmStatic
    fun isMusicModeBoot(): Boolean {
        return simpleCatch {
            if (AIDLConnectHelper.checkVersionO()) {
                MusicPlayerManager.getInstance().isBootSounderMode
            } else {
                "1" == GmSystemManager.getEnvironment("PelrarenMediaKey")
            }
        } as Boolean? ?: false
    }

    @JvmStatic
    fun setOpemScreenSoundMode(bluetoothNeedBack: Boolean) {
        simpleCatch {
            GimiSoundModeManager.setCurrentSoundMode(if (bluetoothNeedBack) 4 else 20)
        }
    }

    @JvmStatic
    fun exitSoundModeCmd() {
        simpleCatch {
            GimiSoundModeManager.setCurrentSoundMode(SOUND_MODE_NORMAL)
        }
    }


    /**
     * 1 shl 4 evaluates to 16, a single-bit flag.
     */
    private const val CALL_FLAG_NOCONBLE = 1 shl 4
}
