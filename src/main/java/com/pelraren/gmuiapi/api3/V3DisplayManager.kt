/*
 * Maps the BaseDisplayManager display interface onto displayManager, mostly with one call per
 * method. Values cross between the com.pelraren.device.bean types that callers use and the
 * com.pelraren.gmpf.rp types that the display layer takes. Some methods convert through
 * GmpfTrans.trans, and others build or copy fields by hand. Getters that need a structure allocate
 * a fresh rp object, let the display layer fill it, and then read or copy fields out. A few
 * methods also use commonManager system properties or externDisplay string commands, and the
 * listener setter wraps the caller's callback in a DisplayListener adapter.
 */
package com.pelraren.gmuiapi.api3

import com.pelraren.device.GmDisplayManager
import com.pelraren.device.bean.DispImageUpgradeState
import com.pelraren.device.bean.DlpLumens
import com.pelraren.device.bean.KeyStoneCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinatesOffset
import com.pelraren.device.bean.ScreenResolution
import com.pelraren.device.bean.ZoomMaxStep
import com.pelraren.gmpf.listener.DisplayListener
import com.pelraren.gmpf.rp.ColorPoint
import com.pelraren.gmpf.rp.KeyStoneFullCoordinates
import com.pelraren.gmpf.rp.OutputTimingInfo
import com.pelraren.gmuiapi.base.BaseDisplayManager
import com.pelraren.utils.GmpfTrans

class V3DisplayManager : BaseDisplayManager() {

    /**
     * The non-null assertion throws a NullPointerException when null coordinates are passed,
     * before anything reaches the display layer.
     */
    override fun correctKeystone(stCoordinates: KeyStoneCoordinates?) {
        displayManager.correctKeystone(GmpfTrans.trans(stCoordinates!!))
    }

    override fun correctKeystone(coordinates: com.pelraren.device.bean.KeyStoneFullCoordinates) {
        displayManager.correctKeystone(GmpfTrans.trans(coordinates))
    }

    override fun is3DTo2DEnabled(): Boolean? {
        return displayManager.is3DTo2DEnabled()
    }

    /**
     * toByte keeps only the low 8 bits, so an out-of-range int wraps, for example 256 becomes 0
     * and 255 becomes -1.
     */
    override fun enable3D(en3DFormat: Int): Boolean? {
        return displayManager.enable3D(en3DFormat.toByte())
    }

    override fun enable3DTo2D(en3DFormat: Byte): Boolean? {
        return displayManager.enable3DTo2D(en3DFormat)
    }

    override fun getCurrent3DFormat(): Byte? {
        return displayManager.getCurrent3DFormat()
    }

    override fun getCurrent3DTo2DFormat(): Byte? {
        return displayManager.current3DFormat
    }

    override fun isVideoPlaying(): Boolean? {
        return displayManager.isVideoPlaying
    }

    override fun isPlayingHDRVideo(): Boolean? {
        return displayManager.isPlayingHDRVideo
    }

    override fun getScreenOnOff(): Boolean? {
        return displayManager.screenOnOff
    }

    override fun setScreenOnOff(bOnOff: Boolean) {
        displayManager.setScreenOnOff(bOnOff)
    }

    /**
     * Any current format other than 1 counts as 3D, so format 1 gives false and format 2 gives
     * true.
     */
    override fun is3DMode(): Boolean? {
        return displayManager.current3DFormat != 1.toByte()
    }

    /**
     * The no-argument overload resets keystone correction with type 0.
     */
    override fun setIChipReset() {
        displayManager.correctKeystoneReset(0)
    }

    override fun setIChipReset(type: Byte) {
        displayManager.correctKeystoneReset(type)
    }

    override fun getDlpLumensMode() = displayManager.dlpLumensMode

    override fun setDlpLumensMode(mode: Byte) {
        displayManager.setDlpLumensMode(mode)
    }

    override fun getDlpLumensLevel() = displayManager.dlpLumensLevel

    override fun setDlpLumensLevel(level: Byte) {
        displayManager.setDlpLumensLevel(level)
    }


    override fun setScreenZoomfactor(mode: Byte) {
        displayManager.setScreenZoomfactor(mode)
    }

    /**
     * The zoom factor value is returned as its string form rather than as a number.
     */
    override fun getScreenZoomfactor(): String {
        return displayManager.screenZoomfactor.toString()
    }

    override fun getDlpXPRMode(): Boolean? {
        return displayManager.dlpXPRMode
    }

    override fun setDlpXPRMode(mode: String) {
        // Only the exact string "0" turns XPR off; "1" or "2" both turn it on.
        displayManager.setDlpXPRMode("0" != mode)
    }

    override fun setHumanDetectOnOff(bOnOff: Boolean) {
        displayManager.setHumanDetectOnOff(bOnOff)
    }

    override fun getHumanDetectOnOff(): Boolean? {
        return displayManager.humanDetectOnOff
    }

    override fun setHumanDetectScreenOnOff(bOnOff: Boolean) {
        displayManager.setHumanDetectScreenOnOff(bOnOff)
    }

    override fun getHumanDetectScreenOnOff(): Boolean? {
        return displayManager.humanDetectScreenOnOff
    }

    /**
     * Fills a new OutputTimingInfo from the device and returns true only when its userTiming field
     * equals 4.
     */
    override fun isHighFrameRateOn(): Boolean {
        val info = OutputTimingInfo()
        displayManager.getOutputTimingInfo(info)
        return info.userTiming == 4
    }

    override fun setOutputTiming(mode: Int): Boolean {
        return displayManager.setOutputTiming(mode)
    }

    /**
     * Reads currentTimingIdx from an info object filled through DisplayManager.getInstance()
     * rather than through the displayManager field.
     */
    override fun getOutputTiming(): Int {
        val info = OutputTimingInfo()
        com.pelraren.gmpf.api.DisplayManager.getInstance().getOutputTimingInfo(info)
        return info.currentTimingIdx
    }

    override fun setOverLapOnOff(bOnOff: Boolean) {
        displayManager.setOverLapOnOff(bOnOff)
    }

    override fun setGameModeOption(option: Int): Boolean {
        return displayManager.setGameModeOption(option)
    }

    override fun getGameModeOption(): Int? {
        return displayManager.gameModeOption
    }

    override fun setALOnOff(isOnOff: Boolean) {
        displayManager.setALOnOff(isOnOff)
    }

    override fun getALOnOff(): Boolean {
        return displayManager.alOnOff
    }

    /**
     * Persists the flag as a system property and then switches human detection to match.
     * getProtectEye reads back only the property and not the detector state.
     */
    override fun setProtectEye(isProtect: Boolean) {
        commonManager.setSystemProperties("persist.sys.humandetect.enable", isProtect.toString())
        displayManager.setHumanDetectOnOff(isProtect)
    }

    override fun getProtectEye(): Boolean {
        // Returns false when the property is unset.
        return commonManager.getSystemPropertiesBoolean("persist.sys.humandetect.enable", false)
    }

    // Sensitivity level 2 means on, 0 means off
    override fun setSensitivity(isOnOff: Boolean) {
        displayManager.setSensitivity(if (isOnOff) 2.toByte() else 0.toByte())
    }

    /**
     * Any level other than 2 reads as off, so a level of 1 returns false.
     */
    override fun getSensitivity(): Boolean {
        return displayManager.sensitivity.toInt() == 2
    }

    override fun getLowConfigureKeystoneValue(): Int {
        return displayManager.getCorrectKeystone().toInt()
    }

    override fun setLowConfigureKeyStoneValue(value: Int) {
        // The value is truncated to a byte, so 200 is sent as -56.
        displayManager.correctKeystone(value.toByte())
    }

    /**
     * Converts the caller's bean, lets the device fill the converted copy, and then writes the
     * mode and every point back into the caller's object. The loops take their bounds from the
     * device-filled arrays, so the caller's coordinates arrays must be at least that large in both
     * dimensions or indexing throws.
     */
    override fun getCorrectKeystone(keyStoneFullCoordinates: com.pelraren.device.bean.KeyStoneFullCoordinates) {
        val coords = GmpfTrans.trans(keyStoneFullCoordinates)
        var i: Int
        var j = 0
        displayManager.getCorrectKeystone(coords)
        keyStoneFullCoordinates.kstMode = coords.kstMode
        // Copy the points read from the device back into the caller's bean
        while (j < coords.coordinates.size) {
            i = 0
            while (i < coords.coordinates[j].size) {
                keyStoneFullCoordinates.coordinates[j][i].x = coords.coordinates[j][i].x
                keyStoneFullCoordinates.coordinates[j][i].y = coords.coordinates[j][i].y
                ++i
            }
            ++j
        }
    }

    override fun getCurrentZoomStep(type: Int): Int {
        return displayManager.getCurrentZoomStep(type)
    }

    override fun getAllZoomStep(): ZoomMaxStep {
        // Rebuilds the device-bean ZoomMaxStep from the two step counts in the rp result.
        val allZoomStep = displayManager.allZoomStep
        return ZoomMaxStep(allZoomStep.zoomInMaxStep, allZoomStep.zoomOutMaxStep)
    }

    override fun checkTrapezoidCoordinate(keyStoneFullCoordinates: com.pelraren.device.bean.KeyStoneFullCoordinates): Boolean {
        return displayManager.checkTrapezoidCoordinate(GmpfTrans.trans(keyStoneFullCoordinates))
    }

    override fun fastTrapezoidCorrect(mode: Int): Boolean {
        return displayManager.fastTrapezoidCorrect(mode)
    }

    override fun setKstAdjustType(config: Int, flag: Boolean): Boolean {
        return displayManager.setKstAdjustType(config, flag)
    }

    override fun getKstAdjustType(): Int {
        return displayManager.kstAdjustType
    }

    override fun getCorrectKeystonePointOffset(): KeyStoneFullCoordinatesOffset {
        // The rp offset object starts empty, is filled by the display layer, and is then converted
        // to the device bean.
        val offset = com.pelraren.gmpf.rp.KeyStoneFullCoordinatesOffset()
        displayManager.getCorrectKeystonePointOffset(offset)
        return GmpfTrans.trans(offset)
    }

    override fun isAuthMode(): Boolean {
        // Sends the GetHighlightMode command through externDisplay with no arguments. Only an
        // exact "1" reply returns true, so any other string or a null gives false.
        return displayManager.externDisplay("GetHighlightMode", null, null, null) == "1"
    }

    override fun setHumanDetectMode(mode: Int): Boolean {
        return displayManager.setHumanDetectMode(mode)
    }

    override fun getHumanDetectMode(): Int {
        return displayManager.humanDetectMode
    }

    override fun isSupportCCB(): Boolean {
        return displayManager.isSupportCCB
    }

    /**
     * Reads the current keystone points and writes them straight back with kstMode set to 0, so
     * the points stay unchanged and only the mode changes.
     */
    override fun setKstMode2FourPoint() {
        val correct = KeyStoneFullCoordinates()
        displayManager.getCorrectKeystone(correct)
        correct.kstMode = 0
        displayManager.correctKeystone(correct)
    }

    override fun setDisplayListener(listener: GmDisplayManager.GmDisplayListener?) {
        // A new adapter is registered on every call, even when listener is null. With a null
        // listener each event returns true. Otherwise the callback's own result is passed through,
        // because null != false is true and only a false result yields false.
        displayManager.setDisplayListener(object : DisplayListener {
            override fun onDisplayEvent(event: Int, args: String): Boolean {
                return listener?.onDisplayEvent(event, args) != false
            }
        })
    }

    override fun setColorEnhance(type: Int): Boolean {
        return displayManager.setColorEnhance(type)
    }

    override fun getColorEnhance(): Int {
        return displayManager.colorEnhance
    }

    override fun getCalcLightAndColorPoint(
        lightWeight: DoubleArray?,
        calcColorPoint: Array<ColorPoint>?,
        type: Int,
        calcMode: Int
    ): Boolean {
        return displayManager.getCalcLightAndColorPoint(
            lightWeight,
            calcColorPoint,
            type,
            calcMode
        )
    }

    override fun upgradeDispImage(
        eDevice: Int,
        pcModuleFileName: String,
        moduleCrc: Int,
        moduleVersionRangeLow: String,
        moduleVersionRangeHigh: String
    ): Boolean {
        return displayManager.upgradeDispImage(
            eDevice,
            pcModuleFileName,
            moduleCrc,
            moduleVersionRangeLow,
            moduleVersionRangeHigh
        )
    }

    override fun getDispImageUpgradeState(
        eDevice: Int,
        pDispImageUpgradeState: DispImageUpgradeState
    ): Boolean {
        // The caller's state bean is updated only when the query succeeds; on false it keeps its
        // previous values.
        val state = com.pelraren.gmpf.rp.DispImageUpgradeState()
        val getDispImageUpgradeState = displayManager.getDispImageUpgradeState(eDevice, state)
        if (getDispImageUpgradeState) {
            pDispImageUpgradeState.eState = state.eState
            pDispImageUpgradeState.percent = state.percent
            pDispImageUpgradeState.reserved = state.reserved
        }
        return getDispImageUpgradeState
    }

    override fun setALOnType(type: Int): Boolean {
        return displayManager.setALOnType(type)
    }

    override fun getALOnType(): Int {
        return displayManager.getALOnType()
    }

    override fun setColorEnhanceType(type: Int): Boolean {
        return displayManager.setColorEnhanceType(type)
    }

    override fun getColorEnhanceType(): Int {
        return displayManager.colorEnhanceType
    }

    override fun setDolbyDefaultMode(type: Int): Boolean {
        return displayManager.setDolbyDefaultMode(type)
    }

    override fun getDolbyDefaultMode(): Int {
        return displayManager.dolbyDefaultMode
    }

    override fun setProjectorPutMode(enMode: Byte) {
        displayManager.setProjectorPutMode(enMode)
    }

    override fun getProjectorPutMode(): Byte {
        return displayManager.projectorPutMode
    }

    override fun setScreenResolution(zoomValue: ScreenResolution?): Int {
        // Throws a NullPointerException on a null argument. Otherwise it copies center, horizontal
        // and verticality into the rp type and returns the int result of setScreenResolutionEx
        // unchanged.
        val rp = com.pelraren.gmpf.rp.ScreenResolution(zoomValue!!.center, zoomValue.horizontal, zoomValue.verticality)
        return displayManager.setScreenResolutionEx(rp)
    }
    override fun setDlpLumensComponent_RGB_Level(stRG: DlpLumens?){
        // Throws a NullPointerException on null; otherwise the r, g, b and c components are copied
        // in that order into the rp DlpLumens constructor.
        val rp = com.pelraren.gmpf.rp.DlpLumens(stRG!!.r, stRG.g, stRG.b, stRG.c)
        displayManager.setDlpLumensComponent_RGB_Level(rp)
    }
}
