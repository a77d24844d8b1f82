/*
 * Exposes temperature and fan controls, forwarding most calls to an implementation picked by GMUI
 * version, and fan rotation rate directly to the platform TemperatureManager singleton. Every call
 * runs inside simpleCatch or catchWithListener, and each overload taking an IErrorCallBack hands
 * it to catchWithListener. Nullable Byte arguments are forced with !!, so a null fails inside that
 * wrapper instead of reaching the implementation. The Boolean fan-stand methods turn a null from
 * simpleCatch into false.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.api2.V2TemperatureManager
import com.pelraren.gmuiapi.api3.V3TemperatureManager
import com.pelraren.gmuiapi.base.BaseTemperatureManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.listener.GmTemperatureListener

object TemperatureManager {

    /**
     * Resolved once on first use: VERSION20 selects V2TemperatureManager, any other version
     * selects V3TemperatureManager, and later calls reuse that choice.
     */
    private val manager: BaseTemperatureManager by lazy {
        if (ApiCheck.apiVersion == ApiCheck.GmuiVersion.VERSION20) {
            V2TemperatureManager()
        } else {
            V3TemperatureManager()
        }
    }

    /**
     * Platform singleton obtained on first access; in this object only the rotation-rate getters
     * use it, bypassing the version-specific manager.
     */
    internal val temperatureManager by lazy {
        com.pelraren.gmpf.api.TemperatureManager.getInstance()
    }

    /**
     * 设置温控模式
     */
    fun setFanMode(enFanMode: Byte?) {
        simpleCatch { manager.setFanMode(enFanMode!!) }
    }

    /**
     * 设置温控模式
     * @param errorListener 异常监听
     */
    fun setFanMode(enFanMode: Byte?, errorListener: IErrorCallBack) {
        catchWithListener({ manager.setFanMode(enFanMode!!) }, errorListener)
    }

    /**
     * 获取机器当前温度
     */
    fun getSystemTemperature(): Byte? = simpleCatch { manager.getSystemTemperature() }

    /**
     * 获取机器当前温度
     * @param errorListener 异常监听
     */
    fun getSystemTemperature(errorListener: IErrorCallBack): Byte? = catchWithListener({ manager.getSystemTemperature() }, errorListener)

    /**
     * 设置温度变化监听
     * @param listener 温度变化
     */
    fun setTemperatureListener(listener: GmTemperatureListener?) {
        // A null listener is passed through unchanged; what null means is left to the selected
        // implementation.
        simpleCatch { manager.setTemperatureListener(listener) }
    }

    /**
     * 设置温度监听
     * @param listener 监听
     * @param errorListener 异常监听
     */
    fun setTemperatureListener(listener: GmTemperatureListener?, errorListener: IErrorCallBack) {
        catchWithListener({ manager.setTemperatureListener(listener) }, errorListener)
    }

    /**
     * 设置风扇立式
     * @param enable 启用风扇立式
     * @return 是否设置成功
     */
    fun setFanStandMode(enable: Boolean): Boolean = simpleCatch { manager.setFanStandMode(enable) } ?: false

    /**
     * 获取风扇立式状态
     * @return 是否已经开启风扇立式
     */
    fun getFanStandMode(): Boolean = simpleCatch { manager.getFanStandMode() } ?: false

    /**
     * 获取风扇模式
     */
    fun getFanMode(): Byte? = simpleCatch { manager.getFanMode() }


    /**
     * 获取风扇速度
     * @param byte 风扇
     * @param errorListener 异常监听
     * @return 风扇速度
     */
    fun getFanRotationRate(byte: Byte?, errorListener: IErrorCallBack): Short? = catchWithListener({ temperatureManager.getFanRotationRate(byte!!) }, errorListener)


    /**
     * 获取风扇速度
     * @param byte 风扇
     * @return 风扇速度
     */
    fun getFanRotationRate(byte: Byte?): Short? = simpleCatch { temperatureManager.getFanRotationRate(byte!!) }

}
