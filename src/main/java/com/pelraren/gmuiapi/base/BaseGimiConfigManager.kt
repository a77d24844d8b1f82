package com.pelraren.gmuiapi.base

import com.pelraren.clients.GimiConfigManager
import com.pelraren.gmuiapi.IErrorCallBack

/**
 * 读取配置文件的封装
 *
 */
abstract class BaseGimiConfigManager {
    /**
     * The config readers return non-null Strings, so implementations must return a value even when
     * the file is missing.
     */
    val gimiConfigManager by lazy { GimiConfigManager.getInstance() }


    /**
     * 读取XGIMIConfig.txt文件的内容
     *
     * @return
     */
    abstract fun getGlobalConfig(): String?

    /**
     * 读取XGIMIConfig.txt文件的内容
     *
     * @param errorListener 错误回调
     * @return
     */
    abstract fun getGlobalConfig(errorListener: IErrorCallBack): String?

    /**
     * 读取XgimiConfig文件夹中，对应的XgimiConfigxxx.txt文件的内容
     *
     * @param id            pelrarenConfig后缀
     * @param errorListener 错误回调
     * @return
     */
    abstract fun getPelrarenConfig(id: String?, errorListener: IErrorCallBack): String?

    /**
     * 读取XgimiConfig文件夹中，对应的XgimiConfigxxx.txt文件的内容
     *
     * @param id pelrarenConfig后缀
     * @return
     */
    abstract fun getPelrarenConfig(id: String?): String?

    /**
     * 读取用户文件，返回对应类型
     *
     * @param type          0 无损调焦，1 左右梯形，2上下梯形
     * @param errorListener 错误回调
     * @return
     */
    abstract fun getUserConfig(type: Int?, errorListener: IErrorCallBack): String?

    /**
     * 读取用户文件，返回对应类型
     *
     * @param type 0 无损调焦，1 左右梯形，2上下梯形
     * @return
     */
    abstract fun getUserConfig(type: Int?): String?
}
