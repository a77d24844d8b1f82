/*
 * Declares the display-control contract that concrete display managers must implement, together
 * with shared handles to platform services. Each handle is a lazy property, so its singleton is
 * fetched by getInstance() only on first access, then reused for the life of the object. The
 * abstract methods have no default behaviour, and a subclass may route them through those handles.
 * Getters typed nullable let an implementation report that no value was obtained, while non-null
 * getters must always return one.
 */
package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenCommonManager
import com.pelraren.api.PelrarenManager
import com.pelraren.clients.GimiProjectorManager
import com.pelraren.device.GmDisplayManager
import com.pelraren.device.bean.DispImageUpgradeState
import com.pelraren.device.bean.DlpLumens
import com.pelraren.device.bean.KeyStoneCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinatesOffset
import com.pelraren.device.bean.ScreenResolution
import com.pelraren.device.bean.ZoomMaxStep
import com.pelraren.gmpf.api.DisplayManager
import com.pelraren.gmpf.rp.ColorPoint
import com.pelraren.video.MstPlayManager
import com.pelraren.video.MstThreeDimenManager

/**
 * Holds no state besides the lazy handles and has no constructor parameters, so a subclass needs
 * no setup before using them.
 */
abstract class BaseDisplayManager {
    /**
     * Public, unlike the handles below, so callers outside subclasses can reach this service
     * directly; Kotlin's default lazy is synchronized, so concurrent first reads still share one
     * instance.
     */
    val displayManager by lazy { DisplayManager.getInstance() }

    /**
     * Visible only to subclasses; nothing in this class reads these handles, so each is fetched
     * only if an implementation touches it.
     */
    protected val projectorManager by lazy { GimiProjectorManager.getInstance() }
    protected val playManager by lazy { MstPlayManager.getInstance() }
    protected val dimenManager by lazy { MstThreeDimenManager.getInstance() }


    /**
     * 获取XgimiManager对象
     */
    protected val pelrarenManager by lazy { PelrarenManager.getInstance() }

    /**
     * 获取 PelrarenCommonManager对象
     */
    val commonManager by lazy { PelrarenCommonManager.getInstance() }


    abstract fun getKstAdjustType(): Int
    abstract fun getHumanDetectOnOff(): Boolean?
    abstract fun getColorEnhanceType(): Int
    abstract fun getColorEnhance(): Int
    abstract fun setColorEnhanceType(type: Int): Boolean
    abstract fun setColorEnhance(level: Int): Boolean
    abstract fun getCorrectKeystonePointOffset(): KeyStoneFullCoordinatesOffset
    abstract fun getGameModeOption(): Int?
    abstract fun setGameModeOption(option: Int): Boolean
    abstract fun getDolbyDefaultMode(): Int
    abstract fun setDolbyDefaultMode(mode: Int): Boolean
    /**
     * Takes an extra flag beyond the mode, so this setter is not a plain mirror of
     * getKstAdjustType.
     */
    abstract fun setKstAdjustType(mode: Int, effect: Boolean): Boolean
    abstract fun setHumanDetectOnOff(isOn: Boolean)
    abstract fun getHumanDetectMode(): Int
    abstract fun setHumanDetectMode(mode: Int): Boolean
    abstract fun getHumanDetectScreenOnOff(): Boolean?
    abstract fun setHumanDetectScreenOnOff(isOn: Boolean)
    abstract fun setScreenOnOff(bOnOff: Boolean)
    abstract fun getScreenOnOff(): Boolean?
    abstract fun setScreenZoomfactor(mode: Byte)
    abstract fun getScreenZoomfactor(): String?
    abstract fun getAllZoomStep(): ZoomMaxStep?
    abstract fun getCurrentZoomStep(i: Int): Int
    abstract fun getOutputTiming(): Int
    abstract fun setOutputTiming(mode: Int): Boolean
    abstract fun setKstMode2FourPoint()
    /**
     * Overloaded with a no-argument form below; the implementation decides how the two differ.
     */
    abstract fun setIChipReset(type: Byte)
    abstract fun setIChipReset()
    abstract fun setSensitivity(isOnOff: Boolean)
    abstract fun getProtectEye(): Boolean
    abstract fun setProtectEye(isProtect: Boolean)
    abstract fun setOverLapOnOff(bOnOff: Boolean)
    /**
     * Returns a Boolean verdict on the coordinates rather than applying them.
     */
    abstract fun checkTrapezoidCoordinate(keyStoneFullCoordinates: KeyStoneFullCoordinates): Boolean
    abstract fun fastTrapezoidCorrect(mode: Int): Boolean
    /**
     * Accepts null, while the full-coordinate overload below does not, so an implementation must
     * define what null means here.
     */
    abstract fun correctKeystone(stCoordinates: KeyStoneCoordinates?)
    abstract fun correctKeystone(coordinates: KeyStoneFullCoordinates)
    abstract fun getLowConfigureKeystoneValue(): Int
    abstract fun setLowConfigureKeyStoneValue(value: Int)


    /**
     * 获取超低配机型keystone校正之前的梯形坐标（pan/tilt发生移动后调用）
     *
     * @param coordinates
     */
    abstract fun getCorrectKeystone(coordinates: KeyStoneFullCoordinates)

    /**
     * Takes a nullable resolution and returns an Int status instead of a Boolean.
     */
    abstract fun setScreenResolution(zoomValue: ScreenResolution?): Int


    /**
     * 获取超低配电路靠墙状态
     */
    abstract fun getProjectorPutMode(): Byte
    abstract fun setProjectorPutMode(enMode: Byte)

    /**
     * 升级DispImage
     *
     * @param deviceType 升级镜像的升级类型
     * @param filePath DispImage镜像存储路径
     * @param crcValue DispImage镜像CRC值
     * @param version1 要替换的DispImage镜像版本
     * @param version2 新的DispImage镜像版本
     * @return 升级成功或失败
     */
    abstract fun upgradeDispImage(
        deviceType: Int,
        filePath: String,
        crcValue: Int,
        version1: String,
        version2: String
    ): Boolean

    /**
     * 升级状态查询
     *
     * @param deviceType 升级镜像的升级类型
     * @param state 升级镜像的升级状态
     */
    abstract fun getDispImageUpgradeState(deviceType: Int, state: DispImageUpgradeState): Boolean

    /**
     * Takes the format as an Int, while enable3DTo2D takes a Byte.
     */
    abstract fun enable3D(en3DFormat: Int): Boolean?
    abstract fun enable3DTo2D(en3DFormat: Byte): Boolean?
    abstract fun getALOnOff(): Boolean
    abstract fun getALOnType(): Int
    /**
     * Both arrays may be null and size is passed separately, so nothing in the signature ties size
     * to their lengths.
     */
    abstract fun getCalcLightAndColorPoint( calcLight: DoubleArray?, calcColorPoint: Array<ColorPoint>?, size: Int, mode: Int ): Boolean
    abstract fun getCurrent3DFormat(): Byte?
    abstract fun getCurrent3DTo2DFormat(): Byte?
    abstract fun getDlpLumensLevel(): Byte?
    abstract fun getDlpLumensMode(): Byte?
    abstract fun getDlpXPRMode(): Boolean?
    abstract fun getSensitivity(): Boolean
    abstract fun is3DMode(): Boolean?
    abstract fun is3DTo2DEnabled(): Boolean?
    abstract fun isAuthMode(): Boolean
    abstract fun isHighFrameRateOn(): Boolean
    abstract fun isPlayingHDRVideo(): Boolean?
    abstract fun isSupportCCB(): Boolean
    abstract fun isVideoPlaying(): Boolean?
    abstract fun setALOnOff(isOnOff: Boolean)
    abstract fun setALOnType(type: Int): Boolean
    /**
     * Listener is nullable, so a caller may pass null; the effect of doing so is up to the
     * implementation.
     */
    abstract fun setDisplayListener(listener: GmDisplayManager.GmDisplayListener?)
    abstract fun setDlpLumensComponent_RGB_Level(p_st: DlpLumens?)
    abstract fun setDlpLumensLevel(level: Byte)
    abstract fun setDlpLumensMode(mode: Byte)
    /**
     * Takes a String, while getDlpXPRMode returns a nullable Boolean, so the values written and
     * read are of different types.
     */
    abstract fun setDlpXPRMode(mode: String)
}
