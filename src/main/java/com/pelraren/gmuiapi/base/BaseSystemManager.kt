/*
 * Declares the system contract for subclasses: HDMI auto switch, ceiling lamp control, shortcut
 * key, wakeup mode, eco state, lens shift status, boot wizard and alarms. Subclasses reach the
 * platform through systemManager and commonManager, and each of these is fetched lazily on first
 * read.
 */
package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenCommonManager
import com.pelraren.device.bean.Alarm
import com.pelraren.gmpf.api.SystemManager

abstract class BaseSystemManager {
    protected val systemManager: SystemManager by lazy { SystemManager.getInstance() }
    protected val commonManager: PelrarenCommonManager by lazy { PelrarenCommonManager.getInstance() }
    abstract fun getHdmiAutoSwitch(): Boolean
    abstract fun setHdmiAutoSwitch(enable: Boolean): Boolean
    abstract fun setCeilingLampOnOff(enable: Boolean): Boolean
    abstract fun getCeilingLampOnOff(): Boolean
    abstract fun switchCeilingLampMode(mode: Byte): Boolean
    abstract fun getCeilingLampMode(): Byte
    /**
     * Here isSave is a Byte, while the gradual setters below take a Boolean for the same purpose.
     */
    abstract fun setCeilingLampBrightness(bright: Byte, isSave: Byte): Boolean
    /**
     * The getter also takes isSave, so an implementation can return a different value depending on
     * that flag.
     */
    abstract fun getCeilingLampBrightness(isSave: Byte): Byte
    abstract fun setCeilingLampColorTemp(temp: Byte, isSave: Byte): Boolean
    abstract fun getCeilingLampColorTemp(isSave: Byte): Byte
    /**
     * The gradual brightness and colour-temperature pair is declared separately from the plain
     * setters above.
     */
    abstract fun setCeilingLampBrightnessGradually(value: Byte, isSave: Boolean): Boolean
    abstract fun getCeilingLampBrightnessGradually(): Byte
    abstract fun setCeilingLampColorTempGradually(value: Byte, isSave: Boolean): Boolean
    abstract fun getCeilingLampColorTempGradually(): Byte
    abstract fun setCeilingLampGraduallyMode(mode: Byte): Boolean
    abstract fun getCeilingLampGraduallyMode(): Byte
    abstract fun setCeilingLampAutoBrightnessByProjectorOn(enable: Boolean): Boolean
    abstract fun getCeilingLampAutoBrightnessByProjectorOn(): Boolean
    abstract fun setShortCutKeyValue(mode: Int): Boolean
    abstract fun getShortCutKeyValue(): Int
    abstract fun getWakeupMode(): Int
    abstract fun getEcoState(): Boolean
    abstract fun setEcoState(enable: Boolean)
    abstract fun getShiftLensMovementSwitchStatus(): Int
    abstract fun getBootWizard(): Boolean
    abstract fun setBootWizard(enable: Boolean)
    abstract fun setAlarm(alarm: Alarm): Boolean
    /**
     * Alarms are addressed by a Byte id here and in updateAlarm.
     */
    abstract fun deleteAlarm(id: Byte): Boolean
    abstract fun updateAlarm(id: Byte, off: Byte): Boolean
    abstract fun deleteAllAlarm(): Boolean
    /**
     * Because the return type is only a Boolean, alarm data can reach the caller only through the
     * array the caller passes in.
     */
    abstract fun getAlarmSettings(alarms: Array<Alarm>): Boolean

}
