/*
 * Handles V2 fan and temperature control. Listener notifications are translated before they reach
 * GmTemperatureListener. The fan mode is sent to the device and stored in GimiDbManager under
 * "U8FanWarn". The system temperature is fetched with a "GetTemperature" fan request.
 */
package com.pelraren.gmuiapi.api2

import com.pelraren.gmuiapi.base.BaseTemperatureManager
import com.pelraren.gmuiapi.manager.GimiDbManager
import com.pelraren.listener.GmTemperatureListener
import com.pelraren.listener.PelrarenListener

class V2TemperatureManager : BaseTemperatureManager() {


    override fun setTemperatureListener(listener: GmTemperatureListener?) {
        if(listener == null) return
        pelrarenManager.registerListener(object : PelrarenListener(PelrarenListener.PELRAREN_FAN_TEMPERATURE){
            override fun onCommonNotify(code: Int, value: String?) {
                //V2温度事件值为“temperature”，温度在code中
                if("temperature" == value) {
                    // A reading arrives with value "temperature" and the number in code, so code
                    // 45 is passed on as event 2 with value "45".
                    listener.onTemperatureEvent(2, code.toString())
                } else {
                    // All other notifications pass through unchanged.
                    listener.onTemperatureEvent(code, value)
                }
            }

        })
    }

    override fun getFanMode(): Byte {
            val fanMode = GimiDbManager.queryGimiDbInt("U8FanWarn")
            // A missing entry gives 0; Int.toByte keeps only the low 8 bits, so a stored 300 would
            // read as 44.
            return fanMode?.toByte() ?: 0
        }

    override fun setFanMode(level: Byte) {
        this.pelrarenManager.pelrarenFan(
            "FanSpeedControl",
            level.toString(),
            null,
            null
        )
        // Stored only after the command is sent, so getFanMode returns the last level set.
        GimiDbManager.updateGimiDbInt("U8FanWarn", level.toInt(), true)
    }

    override fun getFanStandMode(): Boolean = false //V2不支持风扇架模式

    override fun getSystemTemperature(): Byte? {
        val systemTemp = this.pelrarenManager.pelrarenFan(
            "GetTemperature",
            null,
            null,
            null
        )
        return systemTemp.toByte()
    }

    override fun setFanStandMode(isOpen: Boolean): Boolean {
        //V2不支持风扇架功能
        return false
    }

}
