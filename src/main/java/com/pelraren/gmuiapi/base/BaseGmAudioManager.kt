package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenAudioManager
import com.pelraren.api.PelrarenManager
import com.pelraren.gmpf.api.GmAudioManager

/**
 * Subclasses implement each setting against the platform managers below; Boolean results of the
 * setters come from the implementing subclass, and the base class itself adds no checking of
 * arguments.
 */
abstract class BaseGmAudioManager {
    /**
     * Fetched on first use only, so building a subclass never touches the platform singleton;
     * later reads share the same instance.
     */
    protected val gmAudioManager by lazy { GmAudioManager.getInstance() }
    /**
     * Public, unlike the other two handles, so callers can reach this manager directly without
     * going through the abstract members.
     */
    val pelrarenAudioManager: PelrarenAudioManager by lazy { PelrarenAudioManager.getInstance() }
    protected val pelrarenManager by lazy { PelrarenManager.getInstance() }

    /**
     * 设置音频监听
     */
    abstract fun setAudioListener(listener: com.pelraren.device.GmAudioManager.AudioListener?)

    /**
     * 音效声道
     */
    /*VARSPLIT*/abstract fun getSoundOutputChannel(): Int
    abstract fun setSoundOutputChannel(index: Int)

    /**
     * 设置音效处理类型
     */
    abstract fun setSoundProcessType(process:Int):Boolean

    /**
     * 获取音效处理类型
     */
    abstract fun getSoundProcessType(): Int
    /**
     * 设置音频输出 四个状态
     */
    abstract fun setAudioDeviceSwitchMode(model:Byte):Boolean

    /**获取音频输出设置*/
    abstract fun getAudioDeviceSwitchMode(): Byte


    /**
     * No setter is declared here; the value is read-only from this layer.
     */
    abstract fun getAudioOutputDevices(): Int

    /**
     * 获取音频ARC连接状态
     */
    abstract fun isAudioDeviceConnected(param: Byte): Boolean

    /**
     * 环绕模式 环绕音开关
     * @param enable  开关
     */
    abstract fun setDolbySurroundEnable(enable: Boolean): Boolean

    /**
     * Dolby-atmos 获取环绕模式设置状态
     */
    abstract fun getDolbySurroundEnable(): Boolean


    /**
     * dolbyAtmos 设置环绕音虚拟效果
     * @param enable  开关
     */
    abstract fun setDolbySurroundVirtual(enable: Boolean): Boolean


    /**
     * 获取环绕音虚拟效果
     */
    abstract fun getDolbySurroundVirtual(): Boolean

    /**
     * 音量均衡器开关
     * @param enable  开关
     */
    abstract fun setDolbyVolumeLeveler(enable: Boolean): Boolean

    /**
     * 获取音效音量均衡器开关
     */
    abstract fun getDolbyVolumeLeveler(): Boolean

    /**
     * 音频数据处理方式
     *0:ARC直通
     *1:本地播放（编码输出）
     *2：本地播放(高级处理)
     */
    abstract fun setDolbyAc4De(mode: Int): Boolean

    /**
     * 获取音效ARC音频数据处理方式
     */
    abstract fun getDolbyAc4De(): Int

    /**
     * 对话增强
     *@param mode
     *值范围为 0-6
     */
    abstract fun setDolbyDialogEnhancer(mode: Int): Boolean

    /**
     * dolby-atmos 获取对话增强配置值
     */
    abstract fun getDolbyDialogEnhancer(): Int


    /**
     * dts 设置Trubass开关
     */
    abstract fun setDtsTruBassEnable(enable: Boolean): Boolean


    /**
     * 获取DTS Trubass开关
     */
    abstract fun getDtsTruBassEnable(): Boolean


    /**
     * dts 设置DialogClarity
     */
    abstract fun setDtsDialogClarityEnable(enable: Boolean): Boolean


    /**
     * 获取DTS Dialog Clarity
     */
    abstract fun getDtsDialogClarityEnable(): Boolean


    /**
     * dts设置TruSurroundEnable 环绕音设置开启关闭
     */
    abstract fun setDtsTruSurroundEnable(enable: Boolean): Boolean

    /**
     * 获取DTS环绕音Surround Enable
     */
    abstract fun getDtsTruSurroundEnable(): Boolean


    /**
     * Dts 设置变音效果
     */
    abstract fun setDtsTruVolumeEnable(enable: Boolean): Boolean

    /**
     * Dts获取DTS Volume Enable
     */
    abstract fun getDtsTruVolumeEnable(): Boolean

    /**
     * Remote Voice Assistant
     */
    abstract fun getEnableRemoteVoice(): Boolean
    /**
     * 设置 Remote Voice Assistant
     */
    abstract fun setEnableRemoteVoice(enable:Boolean):Boolean


    /**
     * Remote Voice 静音功能
     */
    abstract fun getRemoteVoiceMute(): Boolean

    /**
     * 设置 Remote Voice 静音功能
     */
    abstract fun setRemoteVoiceMute(enable:Boolean):Boolean

}
