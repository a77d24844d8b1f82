/*
 * Connects the UI system API to systemManager. Most overrides pass arguments and results through
 * unchanged, covering HDMI auto-switch, ceiling lamp brightness, colour temperature, on/off, mode
 * and gradual changes, boot wizard, eco state, shortcut key and wakeup mode. Only the two alarm
 * methods do more work. They convert between the caller's com.pelraren.device.bean.Alarm and
 * com.pelraren.gmpf.rp.Alarm, which systemManager uses. getAlarmSettings reads into a fixed buffer
 * of ten and copies back into the caller's objects, while setAlarm builds one rp alarm from the
 * caller's fields.
 */
package com.pelraren.gmuiapi.api3

import com.pelraren.device.bean.Alarm
import com.pelraren.gmuiapi.base.BaseSystemManager

class V3SystemManager : BaseSystemManager() {

    override fun getHdmiAutoSwitch(): Boolean {
        return systemManager.hdmiAutoSwitch;
    }

    override fun setHdmiAutoSwitch(enable: Boolean): Boolean {
        return systemManager.setHdmiAutoSwitch(enable);
    }

    override fun setCeilingLampBrightness(bright: Byte, isSave: Byte): Boolean {
        return systemManager.setCeilingLampBrightness(bright, isSave);
    }

    override fun getCeilingLampBrightness(isSave: Byte): Byte {
        return systemManager.getCeilingLampBrightness(isSave);
    }


    override fun setCeilingLampColorTemp(temp: Byte, isSave: Byte): Boolean {
        return systemManager.setCeilingLampColorTemp(temp, isSave);
    }

    override fun getCeilingLampColorTemp(isSave: Byte): Byte {
        return systemManager.getCeilingLampColorTemp(isSave);
    }

    override fun setCeilingLampOnOff(onOff: Boolean): Boolean {
        return systemManager.setCeilingLampOnOff(onOff)
    }

    override fun getCeilingLampOnOff(): Boolean {
        return systemManager.getCeilingLampOnOff();
    }

    override fun switchCeilingLampMode(mode: Byte): Boolean {
        return systemManager.switchCeilingLampMode(mode);
    }

    override fun getCeilingLampMode(): Byte {
        return systemManager.getCeilingLampMode()
    }

    override fun getShiftLensMovementSwitchStatus(): Int {
        return systemManager.getShiftLensMovementSwitchStatus()
    }

    override fun setBootWizard(isBoot: Boolean) {
        systemManager.setBootWizard(isBoot);
    }

    override fun getBootWizard(): Boolean {
        return systemManager.getBootWizard();
    }

    override fun setCeilingLampAutoBrightnessByProjectorOn(onOff: Boolean): Boolean {
        return systemManager.setCeilingLampAutoBrightnessByProjectorOn(onOff);
    }

    override fun getCeilingLampAutoBrightnessByProjectorOn(): Boolean {
        return systemManager.getCeilingLampAutoBrightnessByProjectorOn();
    }

    override fun setCeilingLampGraduallyMode(mode: Byte): Boolean {
        return systemManager.setCeilingLampGraduallyMode(mode);
    }

    override fun getCeilingLampGraduallyMode(): Byte {
        return systemManager.getCeilingLampGraduallyMode();
    }

    override fun setCeilingLampBrightnessGradually(value: Byte, isSave: Boolean): Boolean {
        return systemManager.setCeilingLampBrightnessGradually(value, isSave);
    }

    override fun setCeilingLampColorTempGradually(value: Byte, isSave: Boolean): Boolean {
        return systemManager.setCeilingLampColorTempGradually(value, isSave);
    }

    override fun updateAlarm(id: Byte, sleepTime: Byte): Boolean {
        return systemManager.updateAlarm(id, sleepTime)
    }

    override fun deleteAlarm(id: Byte): Boolean {
        return systemManager.deleteAlarm(id)
    }

    override fun deleteAllAlarm(): Boolean {
        return systemManager.deleteAllAlarm()
    }

    override fun getAlarmSettings(list: Array<Alarm>): Boolean {
        // A caller array longer than the ten-slot buffer is rejected before systemManager is
        // called, and its elements are left unchanged.
        if (list.size > 10) {
            return false
        }
        // The buffer always has ten slots whatever list.size is. Each slot gets a fresh instance
        // so that systemManager receives no null entries.
        val rpAlarm: Array<com.pelraren.gmpf.rp.Alarm?> = arrayOfNulls(10)
        for (i in rpAlarm.indices) {
            rpAlarm[i] = com.pelraren.gmpf.rp.Alarm()
        }
        // The result is saved and returned only after copying. Copying also runs when result is
        // false, and the list then receives whatever the rp alarms hold.
        val result = systemManager.getAlarmSettings(rpAlarm)
        // Only the first list.size slots are copied into the caller's existing objects in place.
        // For example, a 3-element list gets slots 0 to 2 and slots 3 to 9 are discarded. An empty
        // list copies nothing but still returns the call's result.
        for (i in list.indices) {
            list[i].id = rpAlarm[i]!!.id
            list[i].time = rpAlarm[i]!!.time
            list[i].repetition = rpAlarm[i]!!.repetition
            list[i].sleepTime = rpAlarm[i]!!.sleepTime
            list[i].enable = rpAlarm[i]!!.enable
        }
        return result
    }

    override fun setAlarm(alarm: Alarm): Boolean {
        // The five fields are passed by position in the order id, time, repetition, sleepTime,
        // enable.
        val rpAlarm = com.pelraren.gmpf.rp.Alarm(
            alarm.id,
            alarm.time,
            alarm.repetition,
            alarm.sleepTime,
            alarm.enable
        )
        return systemManager.setAlarm(rpAlarm)
    }

    override fun getCeilingLampBrightnessGradually(): Byte {
        return systemManager.getCeilingLampBrightnessGradually()
    }

    override fun getCeilingLampColorTempGradually(): Byte {
        return systemManager.getCeilingLampColorTempGradually()
    }

    override fun setEcoState(onOff: Boolean) {
        systemManager.setEcoState(onOff)
    }

    override fun getEcoState(): Boolean {
        return systemManager.ecoState
    }

    override fun setShortCutKeyValue(enKeyVal: Int): Boolean {
        return systemManager.setShortCutKeyValue(enKeyVal)
    }

    override fun getShortCutKeyValue(): Int {
        return systemManager.shortCutKeyValue
    }

    override fun getWakeupMode(): Int {
        return systemManager.wakeupMode
    }
}
