package com.pelraren.gmuiapi.base

import com.pelraren.device.GmDisplayManager
import com.pelraren.gmpf.api.GmTvManager

/**
 * Television settings; subclasses supply every member.
 */
abstract class BaseGmTvManager {
    /**
     * Public and lazy, so the platform manager is created on the first read from anywhere, not at
     * construction.
     */
    val tvmanager: GmTvManager by lazy { GmTvManager.getInstance() }



    /**
     * Takes a listener type from GmDisplayManager, while the TV manager above comes from another
     * package.
     */
    abstract fun setGmTvListener(listener: GmDisplayManager.GmTvListener?)

    /**
     * EDID版本
     */
    /*VARSPLIT*/abstract fun getEDIDVersion(): Int
    abstract fun setEDIDVersion(version: Int)

    /**
     * 获取唤醒模式
     * 0:禁止开机 , 1:AK开机
     */
    abstract fun getWakeupMode(): Int

    /**
     * HDR开关
     */
    /*VARSPLIT*/abstract fun getHdrEnable(): Boolean
    abstract fun setHdrEnable(enable: Boolean)

    /**
     * 获取短按模式
     * 0：多模式  1：短按模式
     */
    abstract fun getShortCutKeyValue(): Int

    /**
     * 设置短按模式
     * 0：多模式  1：短按模式
     */
    abstract fun setShortCutKeyValue(enKeyVal: Int): Boolean

    /**
     * 设置游戏模式
     * 请传入三种值（GAME_MODE_OPTION_OFF,GAME_MODE_OPTION_ON,GAME_MODE_OPTION_AUTO）
     */
    abstract fun setGameModeOption(option: Int): Boolean

    /**
     * 获取游戏模式
     * 1.关闭 2.开启 3.自动
     */
    abstract fun getGameModeOption(): Int

    /**
     * 获取帧信息
     */
    abstract fun getFrameRate(): Int

    /**
     * 查询超分等级
     */
    abstract fun getAisrLevel(): Int

    /**
     * 设置超分等级
     * 0：默认 1：超分关 2：超分强 3：超分弱
     */
    abstract fun setAisrLevel(level: Int): Boolean


    /**
     * 查询HDMI是否为120Hz
     */
    abstract fun isHDMI120Hz(): Boolean

    /**
     * 获取当前的输入源
     */
    abstract fun getCurrentInputSource(): String

    /**
     * 设置编码格式 0相当于全黑 1相当于25到255  23 IPANEl
     *  2 相当于 16到255 AUO
     */
    abstract fun setHdmiColorRange(mode: Byte): Boolean

    /**
     * 获取编码格式 0相当于全黑 1相当于25到255  23 IPANEl
     * 2 相当于 16到255 AUO
     */
    abstract fun getHdmiColorRange(): Byte



    /**
     * 获取开机CEC状态
     */
    abstract fun getCecWakeUpState():Boolean

    /**
     *设置开机CEC
     */
    abstract fun  setCecWakeUp(isWeakUp: Boolean):Boolean

}
