/*
 * Forwards fan mode, fan stand mode and system temperature calls to the inherited
 * temperatureManager. The temperature listener is wrapped in a lambda that passes both event
 * arguments on. When the given listener is null, the lambda answers false for every event.
 */
package com.pelraren.gmuiapi.api3

import com.pelraren.gmuiapi.base.BaseTemperatureManager
import com.pelraren.listener.GmTemperatureListener

class V3TemperatureManager : BaseTemperatureManager() {

    override fun setFanMode(enFanMode: Byte) {
        temperatureManager.fanMode = enFanMode
    }

    override fun getSystemTemperature(): Byte? {
        return temperatureManager.systemTemperature
    }

    override fun setTemperatureListener(listener: GmTemperatureListener?) {
        temperatureManager.setTemperatureListener { p0, p1 ->
            listener?.onTemperatureEvent(p0, p1) ?: false
        }
    }

    override fun getFanMode(): Byte {
        return temperatureManager.fanMode
    }

    override fun setFanStandMode(enable: Boolean): Boolean {
        return temperatureManager.setFanStandMode(enable);
    }

    override fun getFanStandMode(): Boolean {
        return temperatureManager.getFanStandMode()
    }
}
