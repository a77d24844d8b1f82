/*
 * Exposes system-level reads and writes (version strings, system properties, environment values,
 * key interception, GPIO and ADC) as a singleton that overrides BasePelrarenCommonManager. Most
 * operations come in two overloads. One takes an IErrorCallBack and runs its body through
 * catchWithListener; the other runs the same body through simpleCatch. Most bodies are a single
 * call on the inherited manager. Environment reads are the exception: they use GmFactoryManager
 * when AIDLConnectHelper.checkVersionP() is true and the com.pelraren.api singleton otherwise,
 * while environment writes always go to manager. Non-null arguments are enforced with !! inside
 * the wrapped block, so a null argument fails there rather than at the call site.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BasePelrarenCommonManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.listener.PelrarenInterceptKeyListener
import com.pelraren.system.GmSystemManager

/**
 * PelrarenCommonManager 系统相关管理器，此管理器管理通用的系统api
 * 如果函数带有errorListener参数，多错误接口回调形式处理，如果不穿参数，则异常捕获
 * 函数如果有返回值，则错误返回null,返回值有基本类型，如果返回null，不可直接赋值给基本类型
 */
object PelrarenCommonManager : BasePelrarenCommonManager() {
    /**
     * Both keys are const val, so their text is inlined into calling code at compile time;
     * changing either value needs callers to be rebuilt.
     */
    const val PROPERTIES_DEBUG_LOG = "gimi_debug"


    const val ENVIRONMENT_PID = "gimi_pid"




    /**
     * The return is nullable. Per the class doc, a failed read gives null, so callers must not
     * assign the result straight to a non-null String.
     */
    override fun getCurrentGMUIVersion(errorListener: IErrorCallBack?): String? {
        return catchWithListener(
            {
                manager.currentGMUIVersion
            },
            errorListener
        )
    }

    override fun getCurrentProduct(errorListener: IErrorCallBack?): String? {
        return catchWithListener({
            manager.currentProduct
        }, errorListener)
    }

    override fun getCurrentProductVersion(errorListener: IErrorCallBack?): String? {
        return catchWithListener({
            manager.currentProductVersion
        }, errorListener)
    }

    /**
     * Unlike the other listener overloads, this one uses neither manager nor catchWithListener. It
     * returns ApiCheck.getApiVersionNum() and ignores errorListener, while the no-argument
     * overload below reads manager.currentPelrarenApiVersion instead.
     */
    override fun getCurrentPelrarenApiVersion(errorListener: IErrorCallBack?): Int? {
        return ApiCheck.getApiVersionNum()
    }

    override fun getSystemPropertiesBoolean(
        str_name: String?,
        def: Boolean?,
        errorListener: IErrorCallBack?
    ): Boolean? {
        return catchWithListener({
            // def!! runs inside the block, so a null def throws NullPointerException there and
            // goes down the same error path as a manager failure. The Int and Long variants below
            // behave the same way.
            manager.getSystemPropertiesBoolean(str_name, def!!)
        }, errorListener)
    }

    override fun getSystemPropertiesInt(
        str_name: String?,
        def: Int?,
        errorListener: IErrorCallBack?
    ): Int? {
        return catchWithListener({
            manager.getSystemPropertiesInt(str_name, def!!)
        }, errorListener)
    }

    override fun getSystemPropertiesLong(
        str_name: String?,
        def: Long?,
        errorListener: IErrorCallBack?
    ): Long? {
        return catchWithListener({
            manager.getSystemPropertiesLong(str_name, def!!)
        }, errorListener)
    }

    override fun getSystemPropertiesStr(str_name: String?, errorListener: IErrorCallBack?): String? {
        return catchWithListener({
            manager.getSystemPropertiesStr(str_name)
        }, errorListener)
    }


    /**
     * Unlike the Boolean, Int and Long getters, def is passed on without !!, so a null default
     * reaches the manager as is.
     */
    override fun getSystemPropertiesStrDef(str_name: String?, def: String?, errorListener: IErrorCallBack?): String? {
        return catchWithListener({
            manager.getSystemPropertiesStrDef(str_name, def)
        }, errorListener)

    }


    /**
     * Returns Unit, so a failed write is visible only through errorListener.
     */
    override fun setSystemProperties(strname: String?, value: String?, errorListener: IErrorCallBack?) {
        catchWithListener({
            manager.setSystemProperties(strname, value)
        }, errorListener)
    }


    override fun getEnvironment(env: String?, errorListener: IErrorCallBack?): String? {
        return catchWithListener({
            // On Android P the value comes from GmFactoryManager, otherwise from the older
            // com.pelraren.api singleton. Failures are reported to the passed errorListener and
            // null is returned.
            if (AIDLConnectHelper.checkVersionP()) {
                GmFactoryManager.getEnvironment(env)
            } else {
                com.pelraren.api.PelrarenCommonManager.getInstance().getEnvironment(env)
            }
        }, errorListener = errorListener)
    }

    /**
     * Uses the same source selection as the listener overload above, but a failure reaches no
     * callback and only the result shows it.
     */
    override fun getEnvironment(env: String?): String? {
        return simpleCatch {
            if (AIDLConnectHelper.checkVersionP()) {
                GmFactoryManager.getEnvironment(env)
            } else {
                com.pelraren.api.PelrarenCommonManager.getInstance().getEnvironment(env)
            }
        }
    }

    override fun getEnvironment(
        env: String?,
        defaultValue: String,
        errorListener: IErrorCallBack?
    ): String {
        // Failures are reported to errorListener, as in the nullable overload above. Any failure
        // inside the block, including a null from the P-path call, ends in defaultValue, so this
        // overload never returns null.
        return catchWithListener({
            if (AIDLConnectHelper.checkVersionP()) {
                GmFactoryManager.getEnvironment(env)
            } else {
                com.pelraren.api.PelrarenCommonManager.getInstance().getEnvironment(env) ?: defaultValue
            }
        }, errorListener = errorListener) ?: defaultValue


    }

    /**
     * A null from either source and a failure that simpleCatch turns into null both end in
     * defaultValue. For example, on a non-P device where the legacy singleton returns null for
     * env, the caller gets defaultValue.
     */
    override fun getEnvironment(
        env: String?,
        defaultValue: String
    ): String {
        return simpleCatch {
            if (AIDLConnectHelper.checkVersionP()) {
                GmFactoryManager.getEnvironment(env)
            } else {
                com.pelraren.api.PelrarenCommonManager.getInstance().getEnvironment(env)
            }
        } ?: defaultValue
    }


    override fun getCurrentGMUIVersion(): String? {
        return simpleCatch {
            manager.currentGMUIVersion
        }
    }
    override fun getCurrentProduct(): String? {
        return simpleCatch {
            manager.currentProduct
        }
    }
    override fun getCurrentProductVersion(): String? {
        return simpleCatch {
            manager.currentProductVersion
        }
    }
    /**
     * Reads from manager rather than ApiCheck, so this overload and the listener overload above
     * take their number from different sources.
     */
    override fun getCurrentPelrarenApiVersion(): Int? {
        return simpleCatch {
            manager.currentPelrarenApiVersion
        }
    }
    /**
     * A null def fails inside the block as in the listener overloads. With no listener, the caller
     * sees only the null result.
     */
    override fun getSystemPropertiesBoolean(
        str_name: String?,
        def: Boolean?
    ): Boolean? {
        return simpleCatch {
            manager.getSystemPropertiesBoolean(str_name,def!!)
        }
    }
    override fun getSystemPropertiesInt(
        str_name: String?,
        def: Int?
    ): Int? {
        return simpleCatch {
            manager.getSystemPropertiesInt(str_name,def!!)
        }
    }
    override fun getSystemPropertiesLong(
        str_name: String?,
        def: Long?
    ): Long? {
        return simpleCatch {
            manager.getSystemPropertiesLong(str_name,def!!)
        }
    }
    override fun getSystemPropertiesStr(
        str_name: String?
    ): String? {
        return simpleCatch {
            manager.getSystemPropertiesStr(str_name)
        }
    }
    override fun getSystemPropertiesStrDef(
        str_name: String?, def: String?
    ): String? {
        return simpleCatch {
            manager.getSystemPropertiesStrDef(str_name,def)
        }
    }
    override fun setSystemProperties(strname: String?, value: String?) {
        simpleCatch {
            manager.setSystemProperties(strname,value)
        }
    }


    /**
     * Environment writes go through manager on every platform version, while the getEnvironment
     * reads switch between GmFactoryManager and the legacy singleton. A write and a following read
     * therefore do not share one code path.
     */
    override fun setEnvironment(env: String?, value: String?, errorListener: IErrorCallBack?) {
        catchWithListener({
            manager.setEnvironment(env, value)
        }, errorListener)

    }

    override fun setEnvironment(env: String?, value: String?) {
        simpleCatch {
            manager.setEnvironment(env, value)
        }
    }



    /**
     * @param interceptKey   拦截的key
     * @param interceptKeyListener 按键拦截回调
     * @return 是否成功
     */
    override fun registerInterceptKey(
        interceptKey: Long,
        interceptKeyListener: GmSystemManager.GmInterceptKeyListener
    ): Boolean {
        // A null from simpleCatch becomes false, so callers always receive a plain Boolean.
        return simpleCatch {
            // The GmInterceptKeyListener is adapted to the PelrarenInterceptKeyListener that the
            // manager expects, and each key press is forwarded unchanged. Every registration
            // creates a new wrapper, and unregisterInterceptKey takes only the key, never the
            // listener.
            manager.registerInterceptKey(interceptKey,object :PelrarenInterceptKeyListener(){
                override fun notifyInterceptKeyPressed(interceptKey: Long) {
                    interceptKeyListener.notifyInterceptKeyPressed(interceptKey)
                }
            })
        } ?: false

    }

    /**
     * @param interceptKey 拦截的key
     */
    override fun unregisterInterceptKey(interceptKey: Long) {
        simpleCatch {
            manager.unregisterInterceptKey(interceptKey)
        }
    }

    override fun setGpioDeviceStatus(gpio: Int?, value: Boolean?, errorListener: IErrorCallBack?) {
        // Both gpio and value are unwrapped with !! inside the block, so a null in either one
        // takes the error path before setGpioDeviceStatus is called.
        catchWithListener({ manager.setGpioDeviceStatus(gpio!!, value!!) }, errorListener)
    }

    override fun getGpioDeviceStatus(gpi: Int?, errorListener: IErrorCallBack?): Int? {
        // A null gpi fails inside the block the same way as in the setter, and the nullable Int
        // result carries no reading in that case.
        return catchWithListener({ manager.getGpioDeviceStatus(gpi!!) }, errorListener)
    }

    //read sar adc
    override fun getAdcSar(sar: Int?, errorListener: IErrorCallBack?): Int? {
        // Same pattern as getGpioDeviceStatus: a null sar throws inside the block instead of
        // reaching the manager.
        return catchWithListener({ manager.getAdcSar(sar!!) }, errorListener)
    }

    override fun setEnvironmentHideInsecure(
        env: String?,
        value: String?,
        errorListener: IErrorCallBack?
    ) {
        // This operation has only the listener form. errorListener is typed nullable, so callers
        // without a callback may pass null.
        catchWithListener({ manager.setEnvironmentHideInsecure(env, value) }, errorListener)
    }
}
