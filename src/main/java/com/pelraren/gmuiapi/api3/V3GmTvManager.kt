/*
 * Implements the TV manager by forwarding to the inherited tvmanager. A few methods adapt the
 * results: the input source is turned into a name string, and both the frame rate and the
 * high-refresh check read getHdmiInfo(). The AISR, shortcut-key and wakeup calls are wrapped in
 * simpleCatch, which falls back to false or 0 when it yields null.
 */
package com.pelraren.gmuiapi.api3

import com.pelraren.device.GmDisplayManager
import com.pelraren.gmuiapi.base.BaseGmTvManager
import com.pelraren.gmuiapi.simpleCatch

class V3GmTvManager: BaseGmTvManager() {
    override fun setGmTvListener(listener: GmDisplayManager.GmTvListener?) {
        // A null listener makes the callback return false; otherwise the callback returns
        // onGmTvEvent's result.
        tvmanager.setGmTvListener { event, data ->
            listener?.onGmTvEvent(event, data) ?: false
        }
    }

    override fun setGameModeOption(opType: Int): Boolean {
        return tvmanager.setGameModeOption(opType)
    }

    override fun getGameModeOption(): Int {
        return tvmanager.getGameModeOption()
    }

    override fun setCecWakeUp(enable: Boolean): Boolean {
        return tvmanager.setCecWakeUp(enable)
    }

    override fun getCecWakeUpState(): Boolean {
        return tvmanager.getCecWakeUpState()
    }

    override fun getEDIDVersion(): Int {
        return tvmanager.getEdidVersion()
    }

    override fun setEDIDVersion(version: Int) {
        tvmanager.setEdidVersion(version)
    }

    override fun getFrameRate(): Int {
        return tvmanager.getHdmiInfo().frameRate
    }

    override fun setHdrEnable(enable: Boolean) {
        tvmanager.setHdrEnable(enable)
    }

    override fun getHdrEnable(): Boolean {
        return tvmanager.getHdrEnable()
    }

    override fun getCurrentInputSource(): String {
        // Source 0 maps to the storage name. Any other value is appended in decimal, so 2 gives
        // "E_INPUT_SOURCE_HDMI2". The source is read twice, once for the test and once for the
        // suffix.
        return if (tvmanager.getCurrentInputSource()
                .toInt() == 0
        ) "E_INPUT_SOURCE_STORAGE" else "E_INPUT_SOURCE_HDMI" + tvmanager.getCurrentInputSource()
    }

    override fun setHdmiColorRange(index: Byte): Boolean {
        return tvmanager.setHdmiRange(index)
    }

    override fun getHdmiColorRange(): Byte {
        return tvmanager.getHdmiRange()
    }

    override fun isHDMI120Hz(): Boolean {
        // True only when the reported frame rate is strictly greater than 9500.
        return tvmanager.getHdmiInfo().frameRate > 9500
    }

    override fun setAisrLevel(level: Int): Boolean {
        return simpleCatch{
            tvmanager.setAisrLevel(level)
        } ?: false
    }

    override fun getAisrLevel(): Int {
       return simpleCatch {
            tvmanager.getAisrLevel()
        } ?: 0
    }

    override fun setShortCutKeyValue(enKeyVal: Int): Boolean {
       return simpleCatch { tvmanager.setShortCutKeyValue(enKeyVal) } ?: false
    }

    override fun getShortCutKeyValue(): Int {
        return simpleCatch { tvmanager.getShortCutKeyValue() } ?: 0
    }

    override fun getWakeupMode(): Int {
        return simpleCatch { tvmanager.getWakeupMode() } ?: 0
    }

}
