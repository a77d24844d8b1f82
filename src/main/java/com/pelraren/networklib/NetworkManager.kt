/*
 * Builds API instances for interface type T through a NetworkFactory builder chain, and wraps
 * suspend calls into XResult or HttpResult handling through CoroutineNetwork. The singleton keeps
 * three pieces of shared mutable state: the registered config, the event listener factory and the
 * custom interceptor list. createApi reads all three each time it is called. The config supplies
 * common parameters, logging, the dispatcher and the environment-dependent base URL, which
 * getBaseUrl resolves. Because default arguments read networkConfig at call time, register has to
 * run before createApi for the registered settings to apply.
 */
package com.pelraren.networklib

import com.pelraren.networklib.coroutine.CoroutineNetwork
import com.pelraren.networklib.coroutine.XResult
import com.pelraren.networklib.domain.IBuilder
import com.pelraren.networklib.domain.interceptor.BodyInterceptor
import com.pelraren.networklib.entity.HttpResult
import com.pelraren.util.product.ProductUtils
import okhttp3.Dispatcher
import okhttp3.EventListener
import okhttp3.Interceptor

/**
 * 网络请求管理工具
 */
object NetworkManager {

    /**
     * Set by register. APIs created before a change keep the settings that were read when they
     * were built.
     */
    var networkConfig: INetworkConfig? = null

    /**
     * Gives EventListener.NONE for every call and is the fallback whenever eventListenerFactory is
     * set to null.
     */
    val NONE_EVENT_FACTORY = EventListener.Factory { EventListener.NONE }
    /**
     * Okhttp事件监听工厂创建
     */
    var eventListenerFactory: EventListener.Factory? = NONE_EVENT_FACTORY

    /**
     * Every later createApi call adds these after the common-parameter BodyInterceptor, in list
     * order. Changing the list does not affect APIs that were already created.
     */
    val customInterceptors: MutableList<Interceptor> = mutableListOf()

    /**
     * 构建Api，baseUrl会根据[INetworkConfig.getModeProp]对应的环境来自动切换
     * @param baseUrl 可为空，为空时若指定[listener]，则使用[listener]中对应环境的baseUrl
     * @param commonParams 公共参数，默认使用[register]注册的[INetworkConfig.getCommonParams]，未注册时为空
     *
     * @param listener 网络配置信息，默认使用[register]注册的配置
     *
     * @param isOpenLog 是否开启日志.
     *                  默认使用[listener]的[INetworkConfig.isOpenLog]，[listener]为空时为true
     */
    inline fun <reified T> createApi(
        /** baseUrl地址*/
        baseUrl: String? = null,

        /** 公共请求参数*/
        commonParams: Map<String, String> = networkConfig?.getCommonParams() ?: emptyMap(),

        /** 监听*/
        listener: INetworkConfig? = networkConfig,

        /** 是否开启打印网络请求数据的log*/
        isOpenLog: Boolean = isOpenLog(listener)
    ): T {
        // The isOpenLog default is computed from the listener argument, not from networkConfig, so
        // passing a different listener also changes the log default.
        return NetworkFactory<T>()
            .setLogLevel(isOpenLog, getLogLevel(listener))
            .setEventListenerFactory(eventListenerFactory ?: NONE_EVENT_FACTORY)
            .setDispatch(listener?.getDispatcher())
            .addInterceptor(BodyInterceptor(commonParams)) //公共参数拦截器
            .apply {
                // Custom interceptors always follow BodyInterceptor, so they see requests after
                // the common parameters have been applied.
                customInterceptors.forEach {
                    addInterceptor(it)
                }
            }
            .setupComplete()
            .setApi(T::class.java)
            .setBaseUrl(getBaseUrl(baseUrl, listener))
            .create()
    }

    /**
     * 自定义NetworkFactory，baseUrl会根据[INetworkConfig.getModeProp]对应的环境来自动切换
     * @param networkFactory 为空时默认使用[NetworkFactory]；不为空时参数[commonParams]与[isOpenLog]无效
     * @param baseUrl 可为空，为空时若指定[listener]，则使用[listener]中对应环境的baseUrl
     * @param commonParams 公共参数，默认使用[register]注册的[INetworkConfig.getCommonParams]，未注册时为空
     *
     * @param listener 网络配置信息，默认使用[register]注册的配置
     *
     * @param isOpenLog 是否开启日志.
     *                  默认使用[listener]的[INetworkConfig.isOpenLog]，[listener]为空时为true
     */
    inline fun <reified T> createApi(
        networkFactory: IBuilder<T>? = null,

        /** baseUrl地址*/
        baseUrl: String? = null,

        /** 公共请求参数*/
        commonParams: Map<String, String> = networkConfig?.getCommonParams() ?: emptyMap(),

        /** 监听*/
        listener: INetworkConfig? = networkConfig,

        /** 是否开启打印网络请求数据的log*/
        isOpenLog: Boolean = isOpenLog(listener)
    ): T {
        // When networkFactory is given, the whole parenthesized chain is skipped, so the log
        // level, dispatcher, event listener and commonParams are never applied. The custom
        // interceptors, API class and resolved base URL are still set.
        return (networkFactory ?: NetworkFactory<T>()
            .setLogLevel(isOpenLog, getLogLevel(listener))
            .setDispatch(listener?.getDispatcher())
            .setEventListenerFactory(eventListenerFactory ?: NONE_EVENT_FACTORY)
            .addInterceptor(BodyInterceptor(commonParams))) //公共参数拦截器
            .apply {
                customInterceptors.forEach {
                    addInterceptor(it)
                }
            }
            .setupComplete()
            .setApi(T::class.java)
            .setBaseUrl(getBaseUrl(baseUrl, listener))
            .create()
    }

    /**
     * 网络请求，结果封装为[XResult]
     */
    suspend fun <T> request(
        retry: Int = 0,
        call: suspend () -> T
    ): XResult<T> {
        // The retry count is passed through unchanged and defaults to 0.
        return CoroutineNetwork.request(retry, call)
    }

    /**
     * 网络请求，并对[HttpResult]结构的内容进行简单的解析
     */
    suspend fun <T> request(
        api: suspend () -> HttpResult<T>,
        success: suspend T.() -> Unit,
        failed: (suspend (Throwable) -> Unit)? = null
    ) {
        // The retry count is fixed at 2 whatever the caller wants, and failed may be null.
        CoroutineNetwork.requestResult(api)
            .setRetry(2)
            .onSuccess(success)
            .onFailed(failed)
            .start()
    }

    /**
     * 网络请求，并对[HttpResult]结构的内容进行简单的解析
     */
    suspend fun <T> requestSync(
        api: suspend () -> HttpResult<T>,
        success: (suspend T.() -> Unit)? = null,
        failed: (suspend (Throwable) -> Unit)? = null
    ): T? {
        // A null success becomes an empty block. The return value depends only on checkResult, not
        // on the callbacks.
        return checkResult(
            CoroutineNetwork.requestResult(api)
                .setRetry(2)
                .onSuccess(success ?: {})
                .onFailed(failed)
                .startSync()
        )
    }

    /**
     * 网络请求，并对[HttpResult]结构的内容进行简单的解析
     */
    suspend fun <T> requestSync(
        api: suspend () -> HttpResult<T>
    ): T? {
        // Same retry of 2 with no callbacks. The caller reads only the returned value.
        return checkResult(
            CoroutineNetwork.requestResult(api)
                .setRetry(2)
                .startSync()
        )
    }

    /**
     * Returns null for a failure, for a code other than 200, or for a 200 whose data is null, so
     * callers cannot tell these cases apart. For example, a Success with code 500 gives null.
     */
    private fun <T> checkResult(result: XResult<HttpResult<T>>): T? {
        if (result is XResult.Success) {
            if (result.data.code == 200) {
                return result.data.data
            }
        }
        return null
    }

    /**
     * 注册监听，以便从[INetworkConfig]中获取相关配置信息，例如：[INetworkConfig.getCommonParams]
     */
    fun register(listener: INetworkConfig?) {
        // Passing null clears the config, so later defaults fall back to empty common params,
        // logging on, level 0, no dispatcher and an empty base URL.
        this.networkConfig = listener
    }

    /**
     * @param baseUrl 可为空，为空时若指定[listener]，则使用[INetworkConfig]中对应环境的baseUrl信息
     */
    fun getBaseUrl(
        baseUrl: String? = null,
        listener: INetworkConfig? = networkConfig
    ) = if (!baseUrl.isNullOrEmpty()) {
        // A non-empty baseUrl is returned as is, with no environment switching.
        baseUrl
    } else {
        // baseUrl is null or empty here, so url is always empty, and that empty value is what a
        // call without a listener returns.
        val url = baseUrl ?: ""
        listener?.let {
            // The value ProductUtils.getProp returns for this name, with an empty default, picks
            // the URL: PREVIEW, DEBUG and DEVELOP select the matching getter, and any other value
            // gives the release URL. For example, DEBUG with getDebugUrl returning null also falls
            // back to the release URL, because mBaseUrl is always the release URL on this path.
            val modeProp = it.getModeProp()
            // An empty property name turns off environment switching, and the result is then the
            // release URL.
            if (modeProp.isEmpty()) {
                it.getReleaseUrl()
            } else {
                (baseUrl?.ifEmpty { null } ?: it.getReleaseUrl()).let { mBaseUrl ->
                    when (ProductUtils.getProp(modeProp, "")) {
                        "PREVIEW" -> it.getPreUrl()
                        "DEBUG" -> it.getDebugUrl()
                        "DEVELOP" -> it.getDevUrl()
                        else -> mBaseUrl
                    } ?: mBaseUrl
                }
            }
        } ?: url
    }


    /**
     * 是否开启打印网络请求数据的log
     */
    fun isOpenLog(
        listener: INetworkConfig?
    ) = listener?.isOpenLog() ?: true

    /**
     * 获取日志级别，[listener]为空时为0
     */
    fun getLogLevel(
        listener: INetworkConfig?
    ) = listener?.getLogLevel() ?: 0

    /**
     * Only getReleaseUrl has to be implemented. Every other member has a default.
     */
    interface INetworkConfig {
        /**
         * 获取公共参数，未向[createApi]传入commonParams时使用，默认为空
         */
        fun getCommonParams(): Map<String, String> {
            // Used as the default commonParams for createApi, so by default BodyInterceptor
            // receives an empty map.
            return mapOf()
        }

        /**
         * 获取正式环境baseUrl
         */
        fun getReleaseUrl(): String

        /**
         * 获取预览环境baseUrl,若存在多环境，需要重写该方法
         */
        fun getPreUrl(): String? {
            // Returning null makes getBaseUrl use the release URL even when the mode is PREVIEW.
            return null
        }

        /**
         * 获取调试环境baseUrl,若存在多环境，需要重写该方法
         */
        fun getDebugUrl(): String? {
            return null
        }

        /**
         * 获取开发环境baseUrl,若存在多环境，需要重写该方法
         */
        fun getDevUrl(): String? {
            return null
        }


        /**
         * 日志级别，默认0
         */
        fun getLogLevel(): Int = 0

        /**
         * 是否开启log打印信息，默认true,若需更精确的控制，请使用[getLogLevel]
         */
        fun isOpenLog(): Boolean = true

        /**
        同okhttp3的[Dispatcher]
         */
        fun getDispatcher(): Dispatcher? {
            // The default createApi chain passes this straight to setDispatch.
            return null;
        }

        /**
         * 获取环境模式对应的属性名，为空时不切换环境
         */
        fun getModeProp(): String {
            // With this default, getBaseUrl returns the release URL whenever no non-empty baseUrl
            // is passed.
            return ""
        }
    }
}
