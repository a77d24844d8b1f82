/*
 * Declares the factory and calibration operations a concrete manager must supply: device identity,
 * burn-in and environment settings, white-balance sampling, lens motor, filter and iris control,
 * and TOF and human-detect picture collection. It keeps no state of its own beyond four lazily
 * created handles that subclasses share, each built on first access and reused after that.
 */
package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenCommonManager
import com.pelraren.api.PelrarenManager
import com.pelraren.device.bean.ColorCoordinate
import com.pelraren.device.bean.DispOemInfo
import com.pelraren.device.bean.WBVerifySampleInfo
import com.pelraren.gmpf.api.GmFactoryManager
import com.pelraren.gmuiapi.VersionError

abstract class BaseGmFactoryManager {
    /**
     * Kotlin's lazy delegate is synchronized by default, so getInstance() runs once on first read
     * and later reads return the same cached handle.
     */
    protected val factoryManager by lazy { GmFactoryManager.getInstance() }
    protected val commonManager by lazy { PelrarenCommonManager.getInstance() }
    protected val pelrarenManager by lazy { PelrarenManager.getInstance() }
    /**
     * One VersionError with a fixed message, built on first access and shared by every later
     * access in this instance.
     */
    protected val versionError by lazy { VersionError("Unknown gmuiVersion") }

    //获取mac地址
    abstract fun getMacAddress(): String

    //自动老化支持
    abstract fun getAutoBurninMode(): Boolean
    /**
     * 参数（0: none 1: D55 2: D65 3: D65A）
     */
    abstract fun getEnvironment(key: String?): String?


    /**
     * 参数（0: none 1: D55 2: D65 3: D65A）
     */
    abstract fun setEnvironment(key: String?, value: String?)


    abstract fun setWBVerifySampleData(info: WBVerifySampleInfo, colorCoordinate: ColorCoordinate): Boolean

    abstract fun getDispOemInfo(type: Byte): DispOemInfo

    abstract  fun setWBSampleExtInfo(type: Int, value1: Int, value2: Int): Boolean
    /**
     * 手势唤醒AK 暂时关闭
     */
    abstract fun getPowerOnAKFlag(): Boolean

    /**
     * 电动镜头标定
     */
    abstract fun factoryControlMotor(motorType: Int, controlType: Int): Boolean

    /**
     * 运动传感器 开机AK
     */

    abstract  fun savePowerOnAKFlag(isOnOff:Boolean)

    /**
     * 检查TOF结构紧密度
     */
    abstract fun checkTofStructureTightness(): String
    /**
     * The start, auto and end collection calls return nullable Strings, so an implementation may
     * return null instead of a value.
     */
    abstract fun humanDetectPictureCollectStart(): String?

    abstract fun humanDetectPictureCollectAuto(): String?

    abstract fun humanDetectPictureCollectEnd(): String?

    abstract fun setMotorAbsStep(step:Int):Boolean
    abstract fun setLensWhiteBalanceFlag(flag: Int): Boolean
    abstract fun getLensWhiteBalanceFlag(): Int

    abstract fun  setLensFilterState(filter: Int, filterState: Int, reserved: Int):Boolean

    abstract fun getLensFilterState(filter:Int): Int
    abstract fun getFilterParaString(): String
    abstract fun getApertureParaString(): String
    abstract fun setLensIrisLevel(level: Int, reserved: Int):Boolean
    abstract fun getLensIrisLevel(): Int

    /*VARSPLIT*/abstract fun isPowerOnMode(): Boolean
    /**
     * Setter paired with isPowerOnMode; unlike most setters here it returns nothing, so callers
     * get no success flag.
     */
    abstract fun setPowerOnMode(isPower: Boolean)


    abstract  fun setAutoBurninMode(mode:Boolean):Boolean
}
