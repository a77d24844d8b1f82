package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenManager
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.VersionError
import com.pelraren.listener.PelrarenListener

/**
 * Base class for the pass-through calls. Most calls have a second form that takes an
 * IErrorCallBack.
 */
abstract class BasePelrarenManagerRisk {
    /**
     * Created on first use, like manager in BasePelrarenCommonManager.
     */
    val pelrarenManager by lazy {
        PelrarenManager.getInstance()
    }
    /**
     * One shared error object per instance, built only the first time a subclass reports a version
     * mismatch.
     */
    protected val versionError by lazy {
        VersionError("gmuiVersion error,only for version 20")
    }
    /**
     * 供上层注册监听使用
     * [errorListener] 监听版本错误回调
     * @param listener 监听事件 see [com.pelraren.listener.PelrarenListener]
     *
     */
    abstract fun registerListener(errorListener: IErrorCallBack?, vararg listener: PelrarenListener)
    /**
     * 移除所有监听
     * [errorListener] 监听版本错误回调
     *
     */
    abstract fun removeAllListener(errorListener: IErrorCallBack?)
    /**
     * 供上层注册监听使用
     * @param listener 监听事件 see [com.pelraren.listener.PelrarenListener]
     *
     */
    abstract fun registerListener(vararg listener: PelrarenListener)
    /**
     * 移除所有监听
     *
     */
    abstract fun removeAllListener()
    /**
     * 移除指定类型的监听
     * [errorListener] 监听版本错误回调
     * @param type 监听类型
     *
     */
    abstract fun removeListener(type: Int?, errorListener: IErrorCallBack?)
    /**
     * 移除指定类型的监听
     * @param type 监听类型
     *
     */
    abstract fun removeListener(type: Int?)
    /**
     * 供上层调用的透传接口
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenDebug(cmd: String?, param1: String?, param2: String?, param3: String?): String?
    abstract fun pelrarenDebug(cmd: String?, param1: String?, param2: String?, param3: String?, errorListener: IErrorCallBack?): String?
    /**
     * 供上层调用的透传接口
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenDump(cmd: String?, param1: String?): String?
    /**
     * 供上层调用的透传接口
     * [errorListener] 监听版本错误回调
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenDump(cmd: String?, param1: String?, errorListener: IErrorCallBack?): String?
    /**
     * 供上层调用的透传接口
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenCommon(cmd: String?, param1: String?, param2: String?, param3: String?): String?
    /**
     * 供上层调用的透传接口
     * [errorListener] 监听版本错误回调
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenCommon(cmd: String?, param1: String?, param2: String?, param3: String?, errorListener: IErrorCallBack?): String?
    /**
     * 供上层调用的透传接口
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenAudio(cmd: String?, param1: String?, param2: String?, param3: String?): String?
    /**
     * 供上层调用的透传接口
     * [errorListener] 监听版本错误回调
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenAudio(cmd: String?, param1: String?, param2: String?, param3: String?, errorListener: IErrorCallBack?): String?
    /**
     * 供上层调用的透传接口
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenDlp(cmd: String?, param1: String?, param2: String?, param3: String?): String?
    /**
     * 供上层调用的透传接口
     * [errorListener] 监听版本错误回调
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenDlp(cmd: String?, param1: String?, param2: String?, param3: String?, errorListener: IErrorCallBack?): String?
    /**
     * 供上层调用的透传接口
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenFan(cmd: String?, param1: String?, param2: String?, param3: String?): String?
    /**
     * 供上层调用的透传接口
     * [errorListener] 监听版本错误回调
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenFan(cmd: String?, param1: String?, param2: String?, param3: String?, errorListener: IErrorCallBack?): String?
    /**
     * 供上层调用的透传接口
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenIchip(cmd: String?, param1: String?, param2: String?, param3: String?): String?
    /**
     * 供上层调用的透传接口
     * [errorListener] 监听版本错误回调
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenIchip(cmd: String?, param1: String?, param2: String?, param3: String?, errorListener: IErrorCallBack?): String?
    /**
     * 供上层调用的透传接口
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenKeystone(cmd: String?, param1: String?, param2: String?, param3: String?): String?
    /**
     * 供上层调用的透传接口
     * [errorListener] 监听版本错误回调
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenKeystone(cmd: String?, param1: String?, param2: String?, param3: String?, errorListener: IErrorCallBack?): String?
    /**
     * 供上层调用的透传接口
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenMcu(cmd: String?, param1: String?, param2: String?, param3: String?): String?
    /**
     * 供上层调用的透传接口
     * [errorListener] 监听版本错误回调
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenMcu(cmd: String?, param1: String?, param2: String?, param3: String?, errorListener: IErrorCallBack?): String?
    /**
     * 供上层调用的透传接口
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenMotor(cmd: String?, param1: String?, param2: String?, param3: String?): String?
    /**
     * 供上层调用的透传接口
     * [errorListener] 监听版本错误回调
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenMotor(cmd: String?, param1: String?, param2: String?, param3: String?, errorListener: IErrorCallBack?): String?
    /**
     * 供上层调用的透传接口
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenAutoFocus(cmd: String?, param1: String?, param2: String?, param3: String?): String?
    /**
     * 供上层调用的透传接口
     * [errorListener] 监听版本错误回调
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenAutoFocus(cmd: String?, param1: String?, param2: String?, param3: String?, errorListener: IErrorCallBack?): String?
    /**
     * 供上层调用的透传接口
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenPIP(cmd: String?, param1: String?, param2: String?, param3: String?): String?
    /**
     * 供上层调用的透传接口
     * [errorListener] 监听版本错误回调
     * @param cmd 传给server的指令
     * @param param1 传给server的第一个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param2 传给server的第二个参数，用于传参数，数值或字符串，没有可以传空字符串
     * @param param3 传给server的第三个参数，用于传参数，数值或字符串，没有可以传空字符串
     *
     */
    abstract fun pelrarenPIP(cmd: String?, param1: String?, param2: String?, param3: String?, errorListener: IErrorCallBack?): String?
}
