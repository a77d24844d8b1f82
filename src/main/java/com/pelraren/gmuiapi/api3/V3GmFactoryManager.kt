/*
 * Implements the factory-test manager by forwarding to the inherited factoryManager. Most methods
 * pass arguments and results straight through. The rest translate between the public API and the
 * platform: booleans become 1 or 0, some operations are sent as string commands through
 * setCommonCmd, and white-balance beans are copied into platform types. Display OEM data is read
 * into a fixed buffer and trimmed to a length stored inside it.
 */
package com.pelraren.gmuiapi.api3

import com.pelraren.device.bean.ColorCoordinate
import com.pelraren.device.bean.DispOemInfo
import com.pelraren.device.bean.WBVerifySampleInfo
import com.pelraren.gmuiapi.base.BaseGmFactoryManager

class V3GmFactoryManager: BaseGmFactoryManager() {

    override fun getEnvironment(key: String?): String? {
        return factoryManager.getEnvironment(key)
    }

    override fun setEnvironment(key: String?, value: String?) {
        factoryManager.setEnvironment(key, value)
    }

    override fun setPowerOnMode(isPower: Boolean) {
        // true is sent as 1 and false as 0, the encoding that isPowerOnMode reads back.
        factoryManager.setPowerOnMode(if (isPower)1 else 0)
    }

    override fun isPowerOnMode(): Boolean {
        // Only a stored byte of exactly 1 counts as on; 0 or any other value gives false.
        return factoryManager.getPowerOnMode() == 1.toByte()
    }

    override fun getMacAddress(): String {
        return factoryManager.getMacAddress()
    }

    override fun getPowerOnAKFlag(): Boolean {
        return factoryManager.getPowerOnAKFlag()
    }

    override fun savePowerOnAKFlag(isOnOff: Boolean) {
        factoryManager.savePowerOnAKFlag(isOnOff)
    }

    override fun humanDetectPictureCollectAuto(): String {
        // The three picture-collection calls share one command group, and each returns the
        // platform's reply string unchanged. The manual start and end calls differ only in the
        // third argument, "begin" or "end".
        return factoryManager.setCommonCmd("Xlab", "HD_DetectPictureCollectAuto", "", "")
    }

    override fun humanDetectPictureCollectStart(): String {
        return factoryManager.setCommonCmd("Xlab", "HD_DetectPictureCollectManual", "begin", "")
    }

    override fun humanDetectPictureCollectEnd(): String {
        return factoryManager.setCommonCmd("Xlab", "HD_DetectPictureCollectManual", "end", "")
    }

    override fun setAutoBurninMode(mode: Boolean): Boolean {
        return factoryManager.setAutoBurninMode(mode)
    }

    override fun getAutoBurninMode(): Boolean {
        return factoryManager.getAutoBurninMode()
    }

    override fun setMotorAbsStep(step: Int): Boolean {
        // The step is sent as decimal text, so 120 becomes "120". Only a reply exactly equal to
        // "true" counts as success; any other reply, including "TRUE", gives false.
        return factoryManager.setCommonCmd("setMotorAbsStep", step.toString(), "", "") == "true"
    }

    override fun factoryControlMotor(motorType: Int, controlType: Int): Boolean {
        return factoryManager.factoryControlMotor(motorType, controlType)
    }

    override fun getApertureParaString(): String {
        return factoryManager.getApertureParaString()
    }

    override fun getFilterParaString(): String {
        return factoryManager.getFilterParaString()
    }

    override fun setLensFilterState(
        filterSelect: Int,
        filterState: Int,
        forceConvert: Int
    ): Boolean {
        return factoryManager.setLensFilterState(filterSelect, filterState, forceConvert)
    }

    override fun getLensFilterState(filterSelect: Int): Int {
        return factoryManager.getLensFilterState(filterSelect)
    }

    override fun setLensIrisLevel(irisLevel: Int, irisScene: Int): Boolean {
        return factoryManager.setLensIrisLevel(irisLevel, irisScene)
    }

    override fun getLensIrisLevel(): Int {
        return factoryManager.getLensIrisLevel()
    }

    override fun setWBSampleExtInfo(
        wbMode: Int,
        colorgain: Int,
        colorOffset: Int
    ): Boolean {
        return factoryManager.setWBSampleExtInfo(wbMode, colorgain, colorOffset)
    }

    /**
     * Copies each field into the com.pelraren.gmpf.rp types, because the platform call takes those
     * types rather than the public beans.
     */
    override fun setWBVerifySampleData(
        sampleInfo: WBVerifySampleInfo,
        sampleColorCoordinate: ColorCoordinate
    ): Boolean {
        // 转换为底层的WBVerifySampleInfo
        val rpSampleInfo = com.pelraren.gmpf.rp.WBVerifySampleInfo(
            sampleInfo.collectColor,
            sampleInfo.dfState,
            sampleInfo.sysSettingLevel,
            sampleInfo.reserved1,
            sampleInfo.reserved2,
            sampleInfo.reserved3
        )

        // 转换为底层的ColorCoordinate
        val rpSampleColorCoordinate = com.pelraren.gmpf.rp.ColorCoordinate(
            sampleColorCoordinate.x,
            sampleColorCoordinate.y,
            sampleColorCoordinate.z
        )
        return factoryManager.setWBVerifySampleData(rpSampleInfo, rpSampleColorCoordinate)
    }

    override fun setLensWhiteBalanceFlag(colorTemperatureRangeToSet: Int): Boolean {
        return factoryManager.setLensWhiteBalanceFlag(colorTemperatureRangeToSet)
    }

    override fun getLensWhiteBalanceFlag(): Int {
        return factoryManager.getLensWhiteBalanceFlag()
    }

    override fun getDispOemInfo(data: Byte): DispOemInfo {
        // A 1024-char buffer is handed to the platform call; on success its contents and the
        // StringBuilder's path are read back.
        val data4Size = CharArray(1024)
        val filePath = StringBuilder()
        val result = factoryManager.getDispOemInfo(data, data4Size, filePath)
        return if (result) {
            // The length comes from chars 2 and 3, with index 2 as the low byte and index 3 as the
            // high byte. For example, 0x10 and 0x01 give 0x110 = 272 chars, counted from index 0,
            // so the length field stays in the result. A value above 1024 makes copyOfRange throw
            // IndexOutOfBoundsException.
            val endIndex = (data4Size[2].code) or (data4Size[3].code shl 8)
            val trimmedData4 = data4Size.copyOfRange(0, endIndex)
            DispOemInfo(
                true, trimmedData4, filePath.toString()
            )
        } else {
            // On failure the method returns an empty info with no data and no path, rather than
            // null.
            DispOemInfo(false, CharArray(0), "")
        }
    }

    override fun checkTofStructureTightness(): String {
        return factoryManager.checkTofStructureTightness()
    }

}
