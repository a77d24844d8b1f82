/*
 * Declares a common device-manager contract covering typed system properties, environment values,
 * GPIO state, product and version queries, an ADC reading and key interception. Many operations
 * come in pairs, one plain and one taking a nullable IErrorCallBack. The only state is the lazy
 * manager.
 */
package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenCommonManager
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.system.GmSystemManager

abstract class BasePelrarenCommonManager{
    /**
     * Filled by PelrarenCommonManager.getInstance() on first read and cached for this object;
     * Kotlin's default lazy is synchronized, so concurrent first reads still call getInstance()
     * once.
     */
    val manager by lazy {
        PelrarenCommonManager.getInstance()
    }
    abstract fun setSystemProperties(strname: String?, value: String?, errorListener: IErrorCallBack?)
    abstract fun setSystemProperties(strname: String?, value: String?)
    /**
     * Both the default and the result are nullable, so callers of each typed getter must handle a
     * null return.
     */
    abstract fun getSystemPropertiesInt(str_name: String?, def: Int?): Int?
    abstract fun getSystemPropertiesInt(str_name: String?, def: Int?, errorListener: IErrorCallBack?): Int?
    abstract fun getSystemPropertiesLong(str_name: String?, def: Long?): Long?
    abstract fun getSystemPropertiesLong(str_name: String?, def: Long?, errorListener: IErrorCallBack?): Long?
    abstract fun getSystemPropertiesBoolean(str_name: String?, def: Boolean?): Boolean?
    abstract fun getSystemPropertiesBoolean(str_name: String?, def: Boolean?, errorListener: IErrorCallBack?): Boolean?
    abstract fun getSystemPropertiesStr(str_name: String?): String?
    abstract fun getSystemPropertiesStr(str_name: String?, errorListener: IErrorCallBack?): String?
    abstract fun getSystemPropertiesStrDef(str_name: String?, def: String?): String?
    abstract fun getSystemPropertiesStrDef(str_name: String?, def: String?, errorListener: IErrorCallBack?): String?
    abstract fun setEnvironment(env: String?, value: String?, errorListener: IErrorCallBack?)
    abstract fun setEnvironment(env: String?, value: String?)
    /**
     * Unlike setEnvironment, this variant exists only with an errorListener parameter.
     */
    abstract fun setEnvironmentHideInsecure(env: String?, value: String?, errorListener: IErrorCallBack?)
    /**
     * The overloads that take a non-null defaultValue return a non-null String; the others may
     * return null.
     */
    abstract fun getEnvironment(env: String?, errorListener: IErrorCallBack?): String?
    abstract fun getEnvironment(env: String?, defaultValue: String): String
    abstract fun getEnvironment(env: String?): String?
    abstract fun getEnvironment(env: String?, defaultValue: String, errorListener: IErrorCallBack?): String
    /**
     * The setter takes a Boolean while the getter returns Int?, so callers comparing the two must
     * convert.
     */
    abstract fun setGpioDeviceStatus(gpio: Int?, value: Boolean?, errorListener: IErrorCallBack?)
    abstract fun getGpioDeviceStatus(gpi: Int?, errorListener: IErrorCallBack?): Int?
    abstract fun getCurrentProduct(errorListener: IErrorCallBack?): String?
    abstract fun getCurrentProduct(): String?
    abstract fun getCurrentProductVersion(errorListener: IErrorCallBack?): String?
    abstract fun getCurrentProductVersion(): String?
    abstract fun getCurrentPelrarenApiVersion(errorListener: IErrorCallBack?): Int?
    abstract fun getCurrentPelrarenApiVersion(): Int?
    abstract fun getCurrentGMUIVersion(errorListener: IErrorCallBack?): String?
    abstract fun getCurrentGMUIVersion(): String?

    // 传感器
    abstract fun getAdcSar(sar: Int?, errorListener: IErrorCallBack?): Int?
    //切换功能截取按键
    abstract fun registerInterceptKey(interceptKey: Long, interceptKeyListener: GmSystemManager.GmInterceptKeyListener): Boolean
    /**
     * Takes only the key, so callers pass the same Long given to registerInterceptKey; unlike
     * register, it reports no result.
     */
    abstract fun unregisterInterceptKey(interceptKey: Long)
    

}
