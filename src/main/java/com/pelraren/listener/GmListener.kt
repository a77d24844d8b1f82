/*
 * Abstract base for listeners that each hold one event category code and receive reported
 * messages, with their type code, through onCommonNotify. The companion constants name the
 * categories a subclass passes in.
 */
package com.pelraren.listener

/**
 * 监听项基类
 */
abstract class GmListener(val listenerType: Int) {
    //listenerType：监听的事件类型

    /**
     * type : 对应的类型
     * msg : 上报的消息
     */
    //根据对应的类型来分类监听
    abstract fun onCommonNotify(type: Int, msg: String)


    /**
     * Category codes run consecutively from 0 to 10, one for each hardware or system area.
     */
    companion object{
        const val PELRAREN_DLP = 0
        const val PELRAREN_MCU = 1
        const val PELRAREN_AUDIO = 2
        const val PELRAREN_MOTOR = 3
        const val PELRAREN_COMMON = 4
        const val PELRAREN_PIP = 5
        const val PELRAREN_ICHIP =6
        const val PELRAREN_FAN_TEMPERATURE = 7
        const val PELRAREN_AUTO_FOCUS = 8
        const val PELRAREN_KEY = 9
        const val PELRAREN_POWER = 10
    }


}
