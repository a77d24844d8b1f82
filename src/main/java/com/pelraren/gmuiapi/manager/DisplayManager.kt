/*
 * Exposes projector display control (screen power, 3D, keystone, lumens, zoom, colour, firmware
 * upgrade) as one object that forwards each call to a backend. Most members go to manager, the V2
 * or V3 display manager picked by ApiCheck.apiVersion. Others call the inherited displayManager
 * directly, converting device beans to platform rp objects with GmpfTrans or by hand and copying
 * the results back into the caller's object. Many operations come in two forms: an override
 * wrapped in simpleCatch, which yields the backend value, null or a fixed fallback, and an
 * overload wrapped in catchWithListener that reports to an IErrorCallBack. A few keystone members
 * use no wrapper, and apart from the lazy manager and versionError the object holds no state of
 * its own.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.GmDisplayManager
import com.pelraren.device.bean.CustomerLumensLevel
import com.pelraren.device.bean.DispImageUpgradeState
import com.pelraren.device.bean.DlpLumens
import com.pelraren.device.bean.KeyStoneCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinatesOffset
import com.pelraren.device.bean.OutputTimingInfo
import com.pelraren.device.bean.ScreenResolution
import com.pelraren.device.bean.UserLumensLevel
import com.pelraren.device.bean.ZoomMaxStep
import com.pelraren.device.bean.ZoomStep
import com.pelraren.device.bean.ZoomStepRange
import com.pelraren.gmpf.rp.ColorPoint
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.ModelError
import com.pelraren.gmuiapi.VersionError
import com.pelraren.gmuiapi.api2.V2DisplayManager
import com.pelraren.gmuiapi.api3.V3DisplayManager
import com.pelraren.gmuiapi.base.BaseDisplayManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.utils.GmpfTrans

object DisplayManager : BaseDisplayManager() {
    /**
     * The four put-mode codes run 0 to 3 in the order declared; getProjectorPutMode falls back to
     * 0, which is the same number as EN_PUT_POSITIVE_FRONT.
     */
    const val EN_PUT_POSITIVE_FRONT: Byte = 0
    const val EN_PUT_NAGATIVE_BACK: Byte = 1
    const val EN_PUT_POSITIVE_BACK: Byte = 2
    const val EN_PUT_NAGATIVE_FRONT: Byte = 3
    /**
     * The colour mute codes run 1 to 8, with DISABLE_MUTE as 0; setScreenMute passes whichever
     * Byte it gets to displayManager without checking it against this range.
     */
    const val BLACK_MUTE: Byte = 1
    const val RED_MUTE: Byte = 2
    const val GREEN_MUTE: Byte = 3
    const val BLUR_MUTE: Byte = 4
    const val CYAN_MUTE: Byte = 5
    const val MAGENTA_MUTE: Byte = 6
    const val YELLOW_MUTE: Byte = 7
    const val WHITE_MUTE: Byte = 8
    const val DISABLE_MUTE: Byte = 0
    /**
     * The keystone grid codes run 0 to 5 in the order declared.
     */
    const val ENUM_KST_2_2: Byte = 0
    const val ENUM_KST_3_3: Byte = 1
    const val ENUM_KST_3_5: Byte = 2
    const val ENUM_KST_5_3: Byte = 3
    const val ENUM_KST_5_5: Byte = 4
    const val ENUM_KST_9_9: Byte = 5
    /**
     * The lumens mode codes are contiguous from 0 to 6, then EN_LUMENS_EYE_PROTECTION jumps to 16.
     * EN_LUMENS_NONE is -128, the lowest value a Byte can hold, so it cannot clash with any other
     * lumens code.
     */
    const val EN_LUMENS_MOVIE: Byte = 0
    const val EN_LUMENS_OFFICE: Byte = 1
    const val EN_LUMENS_DYNAMIC: Byte = 2
    const val EN_LUMENS_POWER_SAVING: Byte = 3
    const val EN_LUMENS_BATTERY: Byte = 4
    const val EN_LUMENS_COLOR: Byte = 5
    const val EN_LUMENS_USER: Byte = 6
    const val EN_LUMENS_EYE_PROTECTION: Byte = 16
    const val EN_LUMENS_NONE: Byte = -128
    /**
     * The video source codes start at 1, not 0.
     */
    const val EN_VIDEO_AV: Byte = 1
    const val EN_VIDEO_HDMI: Byte = 2
    const val EN_VIDEO_MM: Byte = 3
    /**
     * The 3D format codes run 1 to 5, so 0 is not one of them.
     */
    const val EN_PELRAREN_3D_NONE: Byte = 1
    const val EN_PELRAREN_3D_FORMAT_SBS: Byte = 2
    const val EN_PELRAREN_3D_FORMAT_TAB: Byte = 3
    const val EN_PELRAREN_3D_FORMAT_FP: Byte = 4
    const val EN_XGIMI_3D_FORMAT_2Dto3D: Byte = 5
    const val RATIO_16_9: Byte = 0 // 16:9
    const val RATIO_16_10: Byte = 1 // 16:10
    /**
     * The three chip pattern codes and ClOSE_PATTERN all share 0x00, so a received 0 cannot tell
     * them apart; only NORMAL_PATTERN differs.
     */
    const val EN_DLP_PATTERN: Byte = 0x00
    const val EN_MSTAR_PATTERN: Byte = 0x00
    const val EN_ICHIPS_PATTERN: Byte = 0x00
    const val ClOSE_PATTERN: Byte = 0x00
    const val NORMAL_PATTERN: Byte = 0x01
    /**
     * These are Int result codes: 0 for GM_OK, -1 for GM_ERROR and 1 to 3 for the named failure
     * cases. Several fallbacks below reuse these numbers: setOpticalZoomStep, zoomStart and
     * zoomControl turn a null into -1, the same number as GM_ERROR, while switchDispColorSpace and
     * translationKstEx turn it into 0, the same number as GM_OK.
     */
    const val GM_OK: Int = 0
    const val GM_ERROR: Int = -1
    const val GM_ERR_NOT_INITED: Int = 1
    const val GM_ERR_NOT_SUPPORT: Int = 2
    const val GM_ERR_NOT_IMPLEMENT: Int = 3

    // MARK: private val
    private val versionError: VersionError by lazy {
        VersionError()
    }
    /**
     * Kotlin's lazy does not cache an exception from its initializer. On an unsupported version,
     * each access to manager therefore re-runs the when block and throws the same versionError
     * again. A supported version builds its backend once and reuses it afterwards.
     */
    internal val manager: BaseDisplayManager by lazy {
        // The backend is chosen once, on first use, by the GMUI version: 2.0 and 3.0 have their
        // managers; on any other version every call in this object meets versionError.
        when (ApiCheck.apiVersion) {
            ApiCheck.GmuiVersion.VERSION20 -> V2DisplayManager()
            ApiCheck.GmuiVersion.VERSION30 -> V3DisplayManager()
            else -> throw versionError
        }
    }

    /**
     * The listener overloads call manager directly, not the override below, so a failure (a
     * VersionError included) reaches errorListener. A null argument throws ModelError inside
     * catchWithListener, so the error goes to errorListener instead of the call silently doing
     * nothing.
     */
    fun setScreenOnOff(bOnOff: Boolean?, errorListener: IErrorCallBack) = catchWithListener({
        bOnOff?.let {
            manager.setScreenOnOff(it)
        } ?: throw ModelError()
    }, errorListener)

    /**
     * The plain overloads take no callback and have no ModelError check; whatever simpleCatch
     * yields is what the caller sees.
     */
    override fun setScreenOnOff(bOnOff: Boolean) {
        simpleCatch {
            manager.setScreenOnOff(bOnOff)
        }
    }

    fun getScreenOnOff(errorListener: IErrorCallBack): Boolean? = catchWithListener({
        manager.getScreenOnOff()
    }, errorListener)

    /**
     * The nullable result of simpleCatch is returned as is, so callers must handle null as well as
     * true and false.
     */
    override fun getScreenOnOff(): Boolean? = simpleCatch {
        manager.getScreenOnOff()
    }

    fun isVideoPlaying(errorListener: IErrorCallBack): Boolean? = catchWithListener({
        manager.isVideoPlaying()

    }, errorListener)

    override fun isVideoPlaying(): Boolean? = simpleCatch {
        manager.isVideoPlaying()
    }

    override fun getCurrent3DFormat(): Byte? = simpleCatch {
        manager.getCurrent3DFormat()
    }

    override fun getCurrent3DTo2DFormat(): Byte? = simpleCatch {
        manager.getCurrent3DTo2DFormat()
    }

    fun getCurrent3DFormat(errorListener: IErrorCallBack): Byte? = catchWithListener({
        manager.getCurrent3DFormat()
    }, errorListener)

    override fun enable3DTo2D(en3DFormat: Byte): Boolean? = simpleCatch {
        manager.enable3DTo2D(en3DFormat)
    }

    /**
     * A null format throws ModelError before manager is reached.
     */
    fun enable3DTo2D(en3DFormat: Byte?, errorListener: IErrorCallBack): Boolean? = catchWithListener({
        en3DFormat?.let {
            manager.enable3DTo2D(it)
        } ?: throw ModelError()
    }, errorListener)

    override fun enable3D(en3DFormat: Int): Boolean? = simpleCatch {
        manager.enable3D(en3DFormat)
    }

    /**
     * The Int parameter here is non-null, so unlike enable3DTo2D there is no ModelError branch
     * before manager is reached.
     */
    fun enable3D(en3DForma: Int, errorListener: IErrorCallBack): Boolean? = catchWithListener({
        manager.enable3D(en3DForma)
    }, errorListener)

    fun is3DTo2DEnabled(errorListener: IErrorCallBack): Boolean? = catchWithListener({
        manager.is3DTo2DEnabled()
    }, errorListener)

    override fun is3DTo2DEnabled(): Boolean? = simpleCatch {
        manager.is3DTo2DEnabled()
    }

    /**
     * The nullable coordinates go to manager unchanged, null included.
     */
    override fun correctKeystone(stCoordinates: KeyStoneCoordinates?) {
        simpleCatch {
            manager.correctKeystone(stCoordinates)
        }
    }

    fun correctKeystone(stCoordinates: KeyStoneCoordinates?, errorListener: IErrorCallBack) = catchWithListener({
        manager.correctKeystone(stCoordinates)
    }, errorListener)

    override fun setDlpLumensComponent_RGB_Level(stRG: DlpLumens?) {
        simpleCatch {
            manager.setDlpLumensComponent_RGB_Level(stRG)
        }
    }

    fun setDlpLumensComponent_RGB_Level(stRG: DlpLumens?, errorListener: IErrorCallBack) = catchWithListener({
        manager.setDlpLumensComponent_RGB_Level(stRG)
    }, errorListener)

    override fun setDlpLumensLevel(level: Byte) {
        simpleCatch {
            manager.setDlpLumensLevel(level)
        }
    }

    /**
     * The plain override takes a non-null Byte, while this overload accepts null and raises
     * ModelError for it inside catchWithListener.
     */
    fun setDlpLumensLevel(level: Byte?, errorListener: IErrorCallBack) = catchWithListener({
        level?.let {
            manager.setDlpLumensLevel(it)
        } ?: throw ModelError()
    }, errorListener)

    /**
     * A null from simpleCatch becomes -1, while the listener overload below keeps null as its
     * result.
     */
    override fun setScreenResolution(zoomValue: ScreenResolution?): Int = simpleCatch {
        manager.setScreenResolution(zoomValue)
    } ?: -1

    fun setScreenResolution(zoomValue: ScreenResolution?, errorListener: IErrorCallBack): Int? = catchWithListener({
        manager.setScreenResolution(zoomValue)
    }, errorListener)

    override fun setProjectorPutMode(enMode: Byte) {
        simpleCatch {
            manager.setProjectorPutMode(enMode)
        }
    }

    /**
     * A null from simpleCatch becomes 0, so a failed read looks the same as EN_PUT_POSITIVE_FRONT.
     */
    override fun getProjectorPutMode(): Byte = simpleCatch {
        manager.getProjectorPutMode()
    } ?: 0

    fun setProjectorPutMode(enMode: Byte, errorListener: IErrorCallBack) = catchWithListener({
        manager.setProjectorPutMode(enMode)
    }, errorListener)

    override fun getDlpLumensLevel(): Byte? = simpleCatch {
        manager.getDlpLumensLevel()
    }

    fun getDlpLumensLevel(errorListener: IErrorCallBack): Byte? = catchWithListener({
        manager.getDlpLumensLevel()
    }, errorListener)

    override fun setDlpLumensMode(mode: Byte) {
        simpleCatch {
            manager.setDlpLumensMode(mode)
        }
    }

    fun setDlpLumensMode(mode: Byte?, errorListener: IErrorCallBack) {
        catchWithListener({
            mode?.let {
                manager.setDlpLumensMode(it)
            } ?: throw ModelError()
        }, errorListener)
    }

    override fun setDisplayListener(listener: GmDisplayManager.GmDisplayListener?) {
        simpleCatch {
            manager.setDisplayListener(listener)
        }
    }

    fun setDisplayListener(listener: GmDisplayManager.GmDisplayListener?, errorListener: IErrorCallBack) {
        catchWithListener({
            manager.setDisplayListener(listener)
        }, errorListener)
    }

    override fun is3DMode(): Boolean? = simpleCatch {
        manager.is3DMode()
    }

    fun is3DMode(errorListener: IErrorCallBack): Boolean? = catchWithListener({
        manager.is3DMode()
    }, errorListener)

    override fun setKstMode2FourPoint() {
        simpleCatch {
            manager.setKstMode2FourPoint()
        }
    }

    fun setKstMode2FourPoint(errorListener: IErrorCallBack) {
        catchWithListener({
            manager.setKstMode2FourPoint()

        }, errorListener)
    }

    fun setIChipReset(errorListener: IErrorCallBack) {
        catchWithListener({
            manager.setIChipReset()
        }, errorListener)
    }

    override fun setIChipReset() {
        simpleCatch {
            manager.setIChipReset()
        }
    }

    override fun setIChipReset(type: Byte) {
        simpleCatch {
            manager.setIChipReset(type)
        }
    }

    override fun getDlpLumensMode(): Byte? = simpleCatch {
        manager.getDlpLumensMode()
    }

    override fun setScreenZoomfactor(mode: Byte) {
        simpleCatch {
            manager.setScreenZoomfactor(mode)
        }
    }

    override fun getDlpXPRMode(): Boolean? = simpleCatch {
        manager.getDlpXPRMode()
    }

    override fun setDlpXPRMode(mode: String) {
        simpleCatch {
            manager.setDlpXPRMode(mode)
        }
    }

    override fun setHumanDetectOnOff(on: Boolean) {
        simpleCatch {
            manager.setHumanDetectOnOff(on)
        }
    }

    /**
     * The return type is Boolean?, but the elvis turns null into false, so this override never
     * returns null. The screen variant below has no fallback and can return null.
     */
    override fun getHumanDetectOnOff(): Boolean? = simpleCatch {
        manager.getHumanDetectOnOff()
    } ?: false

    override fun setHumanDetectScreenOnOff(on: Boolean) {
        simpleCatch {
            manager.setHumanDetectScreenOnOff(on)
        }
    }

    override fun getHumanDetectScreenOnOff(): Boolean? = simpleCatch {
        manager.getHumanDetectScreenOnOff()
    }

    /**
     * Here, and in setOutputTiming below, a null folds into false; getOutputTiming folds it into
     * 0.
     */
    override fun isHighFrameRateOn(): Boolean = simpleCatch {
        manager.isHighFrameRateOn()
    } ?: false

    override fun setOutputTiming(mode: Int): Boolean = simpleCatch {
        manager.setOutputTiming(mode)
    } ?: false

    override fun getOutputTiming(): Int = simpleCatch {
        manager.getOutputTiming()
    } ?: 0

    override fun isPlayingHDRVideo(): Boolean? = simpleCatch {
        manager.isPlayingHDRVideo()
    }

    /**
     * Both getDlpImageVersion overloads are new members, not overrides: BaseDisplayManager has no
     * such call, so both go to the platform displayManager.
     */
    fun getDlpImageVersion(errorListener: IErrorCallBack?): String? = catchWithListener({
        displayManager.getDlpImageVersion()
    }, errorListener)

    fun getDlpImageVersion(): String? = simpleCatch {
        displayManager.getDlpImageVersion()
    }

    /**
     * The backend returns the zoom factor as a String, which toByte parses: "12" becomes 12. Text
     * that is not a whole number, or lies outside -128..127 such as "200", throws
     * NumberFormatException inside catchWithListener, and a null string stays null.
     */
    fun getScreenZoomfactor(errorListener: IErrorCallBack?): Byte? = catchWithListener({
        manager.getScreenZoomfactor()?.toByte()
    }, errorListener)

    /**
     * The plain override returns the String unparsed.
     */
    override fun getScreenZoomfactor(): String? = simpleCatch {
        manager.getScreenZoomfactor()
    }

    /**
     * This getter and the setter below call manager with no simpleCatch, so any exception,
     * versionError included, reaches the caller.
     */
    override fun getLowConfigureKeystoneValue(): Int = manager.getLowConfigureKeystoneValue()

    override fun setLowConfigureKeyStoneValue(value: Int) {
        manager.setLowConfigureKeyStoneValue(value)
    }

    /**
     * A fresh platform ScreenResolution is filled through displayManager, then its center,
     * horizontal and verticality are copied into the device bean. When simpleCatch gives null the
     * result is ScreenResolution(0, 0, 0), so this never returns null.
     */
    fun getScreenResolution(): ScreenResolution = simpleCatch {
        com.pelraren.gmpf.rp.ScreenResolution().also { displayManager.getScreenResolution(it) }
            .let { ScreenResolution(it.center, it.horizontal, it.verticality) }
    } ?: ScreenResolution(0, 0, 0)

    /**
     * The mute calls go to displayManager, not manager, so versionError plays no part in them.
     */
    fun setScreenMute(mutetype: Byte?, errorListener: IErrorCallBack?) {
        catchWithListener({
            mutetype?.let {
                displayManager.setScreenMute(it)
            } ?: throw ModelError()
        }, errorListener)
    }

    /**
     * For a null mutetype, the !! throws NullPointerException inside simpleCatch; the listener
     * overload above raises ModelError for the same input.
     */
    fun setScreenMute(mutetype: Byte?) {
        simpleCatch {
            displayManager.setScreenMute(mutetype!!)
        }
    }

    /**
     * The offsets come from manager's getCorrectKeystonePointOffset; the plain form below yields
     * null whenever simpleCatch does.
     */
    fun getKstValue(errorListener: IErrorCallBack?): KeyStoneFullCoordinatesOffset? = catchWithListener({
        manager.getCorrectKeystonePointOffset()
    }, errorListener)

    fun getKstValue(): KeyStoneFullCoordinatesOffset? = simpleCatch {
        manager.getCorrectKeystonePointOffset()
    }

    fun correctKeystone(keyStoneFullCoordinates: KeyStoneFullCoordinates, errorListener: IErrorCallBack?) {
        catchWithListener({
            manager.correctKeystone(keyStoneFullCoordinates)
        }, errorListener)
    }

    override fun correctKeystone(keyStoneFullCoordinates: KeyStoneFullCoordinates) {
        simpleCatch {
            manager.correctKeystone(keyStoneFullCoordinates)
        }
    }

    /**
     * Each correctKeystoneEx overload converts its bean with GmpfTrans.trans, calls displayManager
     * with the converted object and returns that Int, or null when the wrapper gives null.
     */
    fun correctKeystoneEx(keyStoneFullCoordinates: KeyStoneFullCoordinates, errorListener: IErrorCallBack?): Int? = catchWithListener({
        displayManager.correctKeystoneEx(GmpfTrans.trans(keyStoneFullCoordinates))
    }, errorListener)

    fun correctKeystoneEx(keyStoneFullCoordinates: KeyStoneFullCoordinates): Int? = simpleCatch {
        displayManager.correctKeystoneEx(GmpfTrans.trans(keyStoneFullCoordinates))
    }

    fun correctKeystoneEx(keyStoneCoordinates: KeyStoneCoordinates, errorListener: IErrorCallBack?): Int? = catchWithListener({
        displayManager.correctKeystoneEx(GmpfTrans.trans(keyStoneCoordinates))
    }, errorListener)

    fun correctKeystoneEx(keyStoneCoordinates: KeyStoneCoordinates): Int? = simpleCatch {
        displayManager.correctKeystoneEx(GmpfTrans.trans(keyStoneCoordinates))
    }

    /**
     * This makes the same manager.getCorrectKeystone call as getCorrectKeystone(coordinates,
     * errorListener) below.
     */
    fun getCorrectKeystonePointOffset(keyStoneFullCoordinates: KeyStoneFullCoordinates, errorListener: IErrorCallBack?) {
        catchWithListener({
            manager.getCorrectKeystone(keyStoneFullCoordinates)
        }, errorListener)
    }

    /**
     * Nothing is returned: the points read come back in keyStoneFullCoordinates.
     */
    fun getCorrectKeystonePointOffset(keyStoneFullCoordinates: KeyStoneFullCoordinates) {
        simpleCatch {
            manager.getCorrectKeystone(keyStoneFullCoordinates)
        }
    }

    fun getCorrectKeystone(coordinates: KeyStoneFullCoordinates, errorListener: IErrorCallBack?) {
        catchWithListener({
            manager.getCorrectKeystone(coordinates)
        }, errorListener)
    }

    override fun getCorrectKeystone(coordinates: KeyStoneFullCoordinates) {
        simpleCatch {
            manager.getCorrectKeystone(coordinates)
        }
    }

    override fun getCurrentZoomStep(zoomStep: Int): Int = simpleCatch {
        manager.getCurrentZoomStep(zoomStep)
    } ?: 0

    /**
     * The fallback is ZoomMaxStep(0, 0), so callers always receive an object.
     */
    override fun getAllZoomStep(): ZoomMaxStep = simpleCatch {
        manager.getAllZoomStep()
    } ?: ZoomMaxStep(0, 0)

    /**
     * The KeyStoneCoordinates form converts with GmpfTrans.trans and calls displayManager, not
     * manager; the call's result is not returned.
     */
    fun getCorrectKeystone(coordinates: KeyStoneCoordinates, errorListener: IErrorCallBack?) {
        catchWithListener({
            displayManager.getCorrectKeystone(GmpfTrans.trans(coordinates))
        }, errorListener)
    }

    fun getCorrectKeystone(coordinates: KeyStoneCoordinates) {
        simpleCatch {
            displayManager.getCorrectKeystone(GmpfTrans.trans(coordinates))
        }
    }

    /**
     * A platform DlpLumens is filled first, and only after getDlpLumensComponent_RGB_Level returns
     * are its r, g, b and c copied into dlpLumens. That copy is the only way the caller's object
     * changes.
     */
    fun getDlpLumensComponent_RGB_Level(dlpLumens: DlpLumens) {
        simpleCatch {
            com.pelraren.gmpf.rp.DlpLumens().also { displayManager.getDlpLumensComponent_RGB_Level(it) }
                .let { dlpLumens.r = it.r; dlpLumens.g = it.g; dlpLumens.b = it.b; dlpLumens.c = it.c }
        }
    }

    /**
     * is3DFormatSupported and generateLogoByTrapezoid have no listener form and keep null as a
     * possible result.
     */
    fun is3DFormatSupported(format: Byte): Boolean? = simpleCatch {
        displayManager.is3DFormatSupported(format)
    }

    fun generateLogoByTrapezoid(value: Int): Int? = simpleCatch {
        displayManager.generateLogoByTrapezoid(value)
    }

    /**
     * The version check runs before simpleCatch: version 343 reaches manager, while 342 returns
     * without touching manager at all.
     */
    override fun setOverLapOnOff(bOnOff: Boolean) {
        // 接口版本低于343时直接返回
        if (ApiCheck.getApiVersionNum() < 343) return
        simpleCatch {
            manager.setOverLapOnOff(bOnOff)
        }
    }

    override fun setGameModeOption(option: Int): Boolean = simpleCatch {
        manager.setGameModeOption(option)
    } ?: false

    override fun isAuthMode(): Boolean = simpleCatch {
        manager.isAuthMode()
    } ?: false

    override fun setHumanDetectMode(mode: Int): Boolean = simpleCatch {
        manager.setHumanDetectMode(mode)
    } ?: false

    /**
     * A null becomes -1 here, while setHumanDetectMode above reports false.
     */
    override fun getHumanDetectMode(): Int = simpleCatch {
        manager.getHumanDetectMode()
    } ?: -1

    override fun isSupportCCB(): Boolean = simpleCatch {
        manager.isSupportCCB()
    } ?: false

    override fun setColorEnhance(level: Int): Boolean = simpleCatch {
        manager.setColorEnhance(level)
    } ?: false

    override fun getColorEnhance(): Int = simpleCatch {
        manager.getColorEnhance()
    } ?: -1

    /**
     * Unlike the getters around it, this one has no fallback and keeps null.
     */
    override fun getGameModeOption(): Int? = simpleCatch {
        manager.getGameModeOption()
    }

    override fun setALOnOff(isOnOff: Boolean) {
        simpleCatch {
            manager.setALOnOff(isOnOff)
        }
    }

    override fun getALOnOff(): Boolean = simpleCatch {
        manager.getALOnOff()
    } ?: false

    override fun setProtectEye(isProtect: Boolean) {
        simpleCatch {
            manager.setProtectEye(isProtect)
        }
    }

    override fun getProtectEye(): Boolean = simpleCatch {
        manager.getProtectEye()
    } ?: false

    override fun setSensitivity(isOnOff: Boolean) {
        simpleCatch { manager.setSensitivity(isOnOff) }
    }

    override fun getSensitivity(): Boolean = simpleCatch { manager.getSensitivity() } ?: false

    fun zoomControl(zoomMode: Int, zoomSteps: Int): Int = simpleCatch {
        displayManager.zoomControl(zoomMode, zoomSteps)
    } ?: -1

    /** 获取输出时序信息，结果写入info */
    fun getOutputTimingInfo(info: OutputTimingInfo) {
        // GmpfTrans.trans(info) builds the platform object that getOutputTimingInfo fills. After
        // the call returns, seven fields are copied back into info: capabilityIdx, display width
        // and height, current timing index, current horizontal and vertical resolution, and
        // verticalFreq.
        simpleCatch {
            GmpfTrans.trans(info).also { displayManager.getOutputTimingInfo(it) }.let {
                info.capabilityIdx = it.capabilityIdx; info.displayWidth = it.displayWidth; info.displayHeight = it.displayHeight
                info.currentTimingIdx = it.currentTimingIdx; info.currentHorizontalRes = it.currentHorizontalRes
                info.currentVerticalRes = it.currentVerticalRes; info.verticalFreq = it.verticalFreq
            }
        }
    }

    override fun checkTrapezoidCoordinate(keyStoneFullCoordinates: KeyStoneFullCoordinates): Boolean = simpleCatch {
        manager.checkTrapezoidCoordinate(keyStoneFullCoordinates)
    } ?: false

    /**
     * These four keystone members call manager with no wrapper, so exceptions, versionError
     * included, reach the caller.
     */
    override fun fastTrapezoidCorrect(mode: Int): Boolean = manager.fastTrapezoidCorrect(mode)

    override fun setKstAdjustType(mode: Int, effect: Boolean): Boolean = manager.setKstAdjustType(mode, effect)

    override fun getKstAdjustType(): Int = manager.getKstAdjustType()

    override fun getCorrectKeystonePointOffset(): KeyStoneFullCoordinatesOffset = manager.getCorrectKeystonePointOffset()
    fun userCalibration() {
        simpleCatch {
            // Both userCalibration arguments are fixed at 0.
            displayManager.userCalibration(0, 0)
        }
    }

    /**
     * translationKst falls back to -1, while translationKstEx below falls back to 0.
     */
    fun translationKst(direction: Int, onlyCheck: Boolean): Int = simpleCatch {
        displayManager.translationKst(direction, onlyCheck)
    } ?: -1

    fun translationKstEx(direction: Int, onlyCheck: Boolean, step: Float): Int = simpleCatch {
        displayManager.translationKstEx(direction, onlyCheck, step)
    } ?: 0

    fun externDisplay(key: String?, value0: String?, value1: String?, value2: String?): String = simpleCatch {
        displayManager.externDisplay(key, value0, value1, value2)
    } ?: ""

    /**
     * zoomStart and zoomFinish pass reserved through unchanged and return -1 when simpleCatch
     * gives null.
     */
    fun zoomStart(reserved: Int): Int = simpleCatch {
        displayManager.zoomStart(reserved)
    } ?: -1

    fun zoomFinish(reserved: Int): Int = simpleCatch {
        displayManager.zoomFinish(reserved)
    } ?: -1

    /** 获取光学和数字变焦时的最小和最大步值 */
    fun getZoomStepRange(): ZoomStepRange {
        // The platform object is built outside simpleCatch and read after it, so a ZoomStepRange
        // is always returned. If the fill did not complete, it carries whatever values the
        // platform ZoomStepRange already holds.
        val range = com.pelraren.gmpf.rp.ZoomStepRange()
        simpleCatch {
            displayManager.getZoomStepRange(range)
        }
        return ZoomStepRange(range.zoomInOpticalMinNum, range.zoomOutOpticalMaxNum, range.zoomInDigtalMinNum, range.zoomOutDigtalMaxNum)
    }

    /** 获取当前光学和数字变焦步值 */
    fun getCurrentZoomStep(): ZoomStep {
        // This follows the same pattern as getZoomStepRange: step is read after simpleCatch
        // whether or not getCurrentZoomStep filled it.
        val step = com.pelraren.gmpf.rp.ZoomStep()
        simpleCatch {
            displayManager.getCurrentZoomStep(step)
        }
        return ZoomStep(step.zoomOpticalstep, step.zoomDigtalstep)
    }

    /** 设置光学变焦步值 */
    fun setOpticalZoomStep(step: Int): Int = simpleCatch {
        displayManager.setOpticalZoomStep(step)
    } ?: -1

    /** 设置数字变焦步值 */
    fun setDigitalZoomStep(step: Int): Int = simpleCatch {
        displayManager.setDigitalZoomStep(step)
    } ?: -1

    /**
     * 切换显示色彩空间
     */
    fun switchDispColorSpace(mode: Int): Int = simpleCatch {
        displayManager.switchDispColorSpace(mode)
    } ?: 0

    /**
     * 获取指定信源和图像模式下的显示色彩空间
     */
    fun getDispColorSpace(source: Int, picMode: Int): Int = simpleCatch {
        displayManager.getDispColorSpace(source, picMode)
    } ?: 0

    /**
     * 设置低功耗灯效模式
     * @param condition 设置条件
     * @param cfg 设置参数
     */
    fun setLowPowerLumensConfig(condition: Int, cfg: Int): Boolean = simpleCatch {
        displayManager.setLowPowerLumensConfig(condition, cfg)
    } ?: false

    /**
     * 获取低功耗灯效模式
     * @param condition 获取条件
     */
    fun getLowPowerLumensConfig(condition: Int): Int = simpleCatch {
        displayManager.getLowPowerLumensConfig(condition)
    } ?: 0

    /**
     * Dlp自定义灯效时，设置各成分颜色值
     * @param bean 自定义RGBW值
     */
    fun setLumensModeAndLevelByUser(mode: Int, bean: CustomerLumensLevel): Boolean = simpleCatch {
        // The platform CustomerLumensLevel is built field by field: adjTime and ignoreWhiteBalance
        // are copied straight across, and userLevel goes through the private trans.
        displayManager.setLumensModeAndLevelByUser(mode, com.pelraren.gmpf.rp.CustomerLumensLevel().also {
            it.adjTime = bean.adjTime; it.ignoreWhiteBalance = bean.ignoreWhiteBalance; it.level = trans(bean.userLevel)
        })
    } ?: false

    /**
     * Dlp自定义时，获取各成分颜色值
     * @param userLumensLevel 自定义RGBW值
     */
    fun getLumensLevelByUser(mode: Int, userLumensLevel: UserLumensLevel): Boolean = simpleCatch {
        // trans makes the platform object that getLumensLevelByUser fills. The five u16 fields are
        // then copied back into userLumensLevel whether the call returned true or false, and that
        // Boolean is what this method returns.
        trans(userLumensLevel).let { level ->
            displayManager.getLumensLevelByUser(mode, level).also {
                userLumensLevel.u16SysSettingLevel = level.u16SysSettingLevel; userLumensLevel.u16AllLevelBy1000 = level.u16AllLevelBy1000
                userLumensLevel.u16RLevelBy1000 = level.u16RLevelBy1000; userLumensLevel.u16GLevelBy1000 = level.u16GLevelBy1000
                userLumensLevel.u16BLevelBy1000 = level.u16BLevelBy1000
            }
        }
    } ?: false

    /**
     * 启动自动色彩
     */
    fun startAutoColor(): Boolean = simpleCatch {
        displayManager.startAutoColor()
    } ?: false

    /**
     * 自动色彩是否在运行中
     */
    fun getAutoColorIsRunning(): Boolean = simpleCatch {
        displayManager.autoColorIsRunning
    } ?: false

    /**
     * 自动色彩是否执行成功
     */
    fun getAutoColorStatus(): Boolean = simpleCatch {
        displayManager.autoColorStatus
    } ?: false

    /**
     * 是否支持某个灯模式
     * @param mode 需要查询的灯模式
     */
    fun isSupportDlpLumensMode(mode: Int): Boolean = simpleCatch {
        // This is the only fallback in the object that answers true: a null from simpleCatch
        // reports the mode as supported.
        displayManager.isSupportDlpLumensMode(mode)
    } ?: true

    /** 通过色彩数据，计算亮度值和色度点 */
    override fun getCalcLightAndColorPoint(calcLight: DoubleArray?, calcColorPoint: Array<ColorPoint>?, size: Int, mode: Int): Boolean = simpleCatch {
        manager.getCalcLightAndColorPoint(calcLight, calcColorPoint, size, mode)
    } ?: false

    /** 进行固件刷写
     * @param deviceType：类别
     * @param filePath ：bin文件全路径
     * @param crcValue ：bin文件crc校验和
     * @param version1 ：bin文件内版本号
     * @param version2 ：希望刷写到.ini的版本号；
     */
    override fun upgradeDispImage(deviceType: Int, filePath: String, crcValue: Int, version1: String, version2: String): Boolean = simpleCatch {
        manager.upgradeDispImage(deviceType, filePath, crcValue, version1, version2);
    } ?: false

    /** 进行固件刷写进度查询
     * @param deviceType ：类别
     * @param state：刷写进度以及刷写状态及错误码
     */
    override fun getDispImageUpgradeState(deviceType: Int,state: DispImageUpgradeState): Boolean = simpleCatch {
        manager.getDispImageUpgradeState(deviceType,state);
    } ?: false

    override fun setALOnType(type: Int): Boolean = simpleCatch {
        manager.setALOnType(type)
    } ?: false

    override fun getALOnType(): Int = simpleCatch {
        manager.getALOnType()
    } ?: -1

    override fun setColorEnhanceType(type: Int): Boolean = simpleCatch {
        manager.setColorEnhanceType(type)
    } ?: false

    override fun getColorEnhanceType(): Int = simpleCatch {
        manager.getColorEnhanceType()
    } ?: -1

    override fun setDolbyDefaultMode(mode: Int): Boolean = simpleCatch {
        manager.setDolbyDefaultMode(mode)
    } ?: false

    override fun getDolbyDefaultMode(): Int = simpleCatch {
        manager.getDolbyDefaultMode()
    } ?: 0

    /**
     * Copies the five u16 level fields into a new platform UserLumensLevel.
     * setLumensModeAndLevelByUser uses it to send values, and getLumensLevelByUser uses it as the
     * object the platform fills.
     */
    private fun trans(level: UserLumensLevel) = com.pelraren.gmpf.rp.UserLumensLevel().also {
        it.u16SysSettingLevel = level.u16SysSettingLevel; it.u16AllLevelBy1000 = level.u16AllLevelBy1000
        it.u16RLevelBy1000 = level.u16RLevelBy1000; it.u16GLevelBy1000 = level.u16GLevelBy1000; it.u16BLevelBy1000 = level.u16BLevelBy1000
    }
}
