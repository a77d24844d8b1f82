/*
 * Handles factory settings through `commonManager`'s environment store. Raw get and set calls pass
 * straight through. The power-on mode is stored as a string under `factory_poweron_mode`, and the
 * MAC address is read from the `ethaddr` variable. The camera, lens, motor, white-balance and
 * burn-in operations are placeholders. They change nothing and return `false`, -1, an empty string
 * or an empty `DispOemInfo`.
 */
package com.pelraren.gmuiapi.api2

import com.pelraren.device.bean.ColorCoordinate
import com.pelraren.device.bean.DispOemInfo
import com.pelraren.device.bean.WBVerifySampleInfo
import com.pelraren.gmuiapi.base.BaseGmFactoryManager

class V2GmFactoryManager : BaseGmFactoryManager() {
    override fun getEnvironment(key: String?): String? {
        return commonManager.getEnvironment(key)
    }

    override fun setEnvironment(key: String?, value: String?) {
        commonManager.setEnvironment(key, value)
    }

    override fun setPowerOnMode(isPower: Boolean) {
        // `true` is stored as "directory" and `false` as "secondary". `isPowerOnMode` reads the
        // same key back.
        commonManager.setEnvironment(
            "factory_poweron_mode",
            if (isPower) "directory" else "secondary"
        )
    }

    override fun isPowerOnMode(): Boolean {
        val value = commonManager.getEnvironment("factory_poweron_mode")
        // Any stored value other than exactly "directory" counts as off. That includes
        // "secondary", an unknown string and a missing variable.
        return value == "directory"
    }

    override fun getMacAddress(): String {
        // The value is returned exactly as stored, with no format check.
        return commonManager.getEnvironment("ethaddr")
    }

    override fun getPowerOnAKFlag(): Boolean {
        // TODO: 2.0实现
        TODO("2.0\u5b9e\u73b0")
    }

    override fun savePowerOnAKFlag(isOnOff: Boolean) {
        // TODO: 2.0实现
        TODO("2.0\u5b9e\u73b0")
    }

    override fun humanDetectPictureCollectStart(): String {
        // TODO: 2.0实现
        return ""
    }

    override fun humanDetectPictureCollectAuto(): String {
        return ""
    }

    override fun humanDetectPictureCollectEnd(): String {
        return ""
    }

    override fun setWBSampleExtInfo(type: Int, value1: Int, value2: Int): Boolean {
        // From here on, setters always return `false` and have no side effect.
        return false
    }

    override fun factoryControlMotor(motorType: Int, controlType: Int): Boolean {
        return false
    }

    override fun setMotorAbsStep(step: Int): Boolean {
        return false
    }

    override fun getApertureParaString(): String {
        return ""
    }

    override fun getFilterParaString(): String {
        return ""
    }

    override fun setWBVerifySampleData(
        info: WBVerifySampleInfo,
        colorCoordinate: ColorCoordinate
    ): Boolean {
        return false
    }

    override fun getDispOemInfo(type: Byte): DispOemInfo {
        // The `type` argument is ignored. Every call gets a `DispOemInfo` built from `false`, an
        // empty char array and an empty string.
        return DispOemInfo(false, CharArray(0), "")
    }

    override fun setLensFilterState(filter: Int, filterState: Int, reserved: Int): Boolean {
        return false
    }

    override fun getLensFilterState(filter: Int): Int {
        // -1 is returned by the lens filter, iris and white-balance getters alike.
        return -1
    }

    override fun setLensIrisLevel(level: Int, reserved: Int): Boolean {
        return false
    }

    override fun getLensIrisLevel(): Int {
        return -1
    }

    override fun getLensWhiteBalanceFlag(): Int {
        return -1
    }

    override fun setLensWhiteBalanceFlag(flag: Int): Boolean {
        return false
    }

    override fun setAutoBurninMode(mode: Boolean): Boolean {
        return false
    }

    override fun getAutoBurninMode(): Boolean {
        return false
    }

    override fun checkTofStructureTightness(): String {
        return ""
    }

}
