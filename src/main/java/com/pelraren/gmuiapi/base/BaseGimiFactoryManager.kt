package com.pelraren.gmuiapi.base

import com.pelraren.clients.GimiFactoryManager
import com.pelraren.gmuiapi.IErrorCallBack

/**
 * 工厂模式的一些基本的功能
 *
 */
abstract class BaseGimiFactoryManager {
    /**
     * Restore calls are split in two: setRestoryFactoryAndClearData wipes user data, and
     * setRestoryFactory keeps it for production-line use.
     */
    val gimiFactoryManager by lazy { GimiFactoryManager.getInstance() }


    /**
     * 将左右声道的音量按照百分比分配
     *
     * @param balance 左右声道的音量按照百分比分配 可传值是在-100～100 负值代表右边增益，正值代表左边增益 默认为0
     * @param errorListener
     */
    abstract fun setAudioBalance(balance: Int?, errorListener: IErrorCallBack)

    /**
     * 将左右声道的音量按照百分比分配
     *
     *
     * @param balance 左右声道的音量按照百分比分配 可传值是在-100～100 负值代表右边增益，正值代表左边增益 默认为0
     */
    abstract fun setAudioBalance(balance: Int?)


    /**
     * 是否打开调试串口（无显示）
     *
     * @param errorListener
     * @return
     */
    abstract fun enableUartDebug(errorListener: IErrorCallBack): Boolean?

    /**
     * 是否打开调试串口（无显示）
     *
     * @return
     */
    abstract fun enableUartDebug(): Boolean?


    /**
     * 恢复出厂设置
     *
     * @param errorListener 错误回调
     */
    abstract fun setRestoryFactoryAndClearData(errorListener: IErrorCallBack)

    /**
     * 恢复出厂设置
     *
     */
    abstract fun setRestoryFactoryAndClearData()


    /**
     * 恢复出厂设置，但是不清空数据，用于生产线上
     *
     * @param errorListener 错误回调
     */
    abstract fun setRestoryFactory(errorListener: IErrorCallBack)

    /**
     * 恢复出厂设置，但是不清空数据，用于生产线上
     *
     */
    abstract fun setRestoryFactory()


}
