package com.pelraren.gmuiapi.base

import com.pelraren.clients.GimiSoundModeManager
import com.pelraren.gmuiapi.IErrorCallBack

/**
 * 音频相关的类文件
 *
 */
abstract class BaseGimiSoundModeManager {
    /**
     * Int results follow the platform convention where a value of 0 or more means success and a
     * negative value means failure, as with setCommonCmd.
     */
    val gimiSoundModeManager by lazy { GimiSoundModeManager.getInstance() }

    /**
     * 设置当前音频模式
     *
     * @param mode 当前音频模式
     * @param errorListener 错误回调
     */
    abstract fun setCurrentSoundMode(mode: Int?, errorListener: IErrorCallBack?)

    /**
     * 设置当前音频模式
     *
     * @param mode 当前音频模式
     */
    abstract fun setCurrentSoundMode(mode: Int?)


    /**
     * 获取instance
     */
    abstract fun getInstance()


    /**
     * 获取当前音频模式
     *
     * @param errorListener 错误回调
     * @return 当前音频模式
     */
    abstract fun getCurrentSoundMode(errorListener: IErrorCallBack?): Int?

    /**
     * 获取当前音频模式
     *
     * @return 当前音频模式
     */
    abstract fun getCurrentSoundMode(): Int?


    /**
     * 获取当前音频限幅状态
     *
     * @param errorListener 错误回调
     * @return true 关闭， false 开启
     */
    abstract fun getCurrenLenStatus(errorListener: IErrorCallBack?): String?

    /**
     * 获取当前音频限幅状态
     *
     * @return true 关闭， false 开启
     */
    abstract fun getCurrenLenStatus(): String?


    /**
     * 强制再次进入
     *
     * @param errorListener 错误回调
     * @return >= 0 is ok
     */
    abstract fun strResum(errorListener: IErrorCallBack?): Int?

    /**
     * 强制再次进入
     *
     * @return >= 0 is ok
     */
    abstract fun strResum(): Int?


    /**
     * 逻辑重载接口指令发送
     *
     * @param cmd           需要进行处理的指令集合
     * @param errorListener 错误回调
     * @return >=0 成功， <0 失败
     */
    abstract fun setCommonCmd(cmd: String?, errorListener: IErrorCallBack?): Int?

    /**
     * 逻辑重载接口指令发送
     *
     * @param cmd 需要进行处理的指令集合
     * @return >=0 成功， <0 失败
     */
    abstract fun setCommonCmd(cmd: String?): Int?


    /**
     * 进入待机
     * @param errorListener 错误回调
     *
     */
    abstract fun goToSleep(errorListener: IErrorCallBack?): Int?

    /**
     * 进入待机
     */
    abstract fun goToSleep(): Int?
}
