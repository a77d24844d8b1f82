/*
 * Declares a callback for temperature and fan events: onTemperatureEvent receives an integer event
 * code plus optional text and returns a Boolean.
 */
package com.pelraren.listener

interface GmTemperatureListener {
    /**
     * The integer codes 0 to 4 are declared below, and value may be null.
     */
    fun onTemperatureEvent(type: Int, value: String?):Boolean

    companion object {
        /*
		*  temperature warnig info defines
		* */
        //风扇0故障
        const val TEMPERATURE_CONTROL_FAN0_EXCPT = 0
        //风扇1故障
        const val TEMPERATURE_CONTROL_FAN1_EXCPT = 1
        //温度高报警
        const val TEMPERATURE_CONTROL_TEMP_EVENT = 2
        //温度高关机
        const val TEMPERATURE_CONTROL_TEMP_WARIN = 3
        //传感器错误
        const val TEMPERATURE_CONTROL_TEMP_ERROR = 4
        /*
        * 温事件上报 defines
        * */
        const val TEMPERATURE_HIGH_ALARM = "HightAlarm"
        const val TEMPERATURE_HIGH_POWERDOWN = "HightAlarm"
    }
}
