/*
 * Provides V2 system settings in which only HDMI auto-switch and the boot wizard flag keep real
 * state. HDMI auto-switch is a persistent system property and the boot wizard flag is an
 * environment key, both reached through the inherited commonManager. Every other override is a
 * fixed stub with no side effects. These stubs return false for Boolean results and 0 for numeric
 * ones, so callers see the feature as unsupported.
 */
package com.pelraren.gmuiapi.api2

import com.pelraren.device.bean.Alarm
import com.pelraren.gmuiapi.base.BaseSystemManager

class V2SystemManager : BaseSystemManager() {

    override fun setShortCutKeyValue(enKeyVal: Int): Boolean {
        //v2不支持该功能
        return false
    }

    /**
     * The alarm operations ignore their arguments and always report failure.
     */
    override fun setAlarm(alarm: Alarm): Boolean {
        //V2不支持定时开关机设置
        return false
    }

    override fun deleteAlarm(enMode: Byte): Boolean {
        //V2不支持定时开关机设置
        return false
    }

    override fun deleteAllAlarm(): Boolean {
        //V2不支持定时开关机设置
        return false
    }

    override fun updateAlarm(enMode: Byte, enTime: Byte): Boolean {
        //V2不支持更新定时开关机时间设置
        return false
    }

    override fun getAlarmSettings(alarmSettings: Array<Alarm>): Boolean {
        //V2不支持定时开关机设置
        return false
    }

    override fun getShortCutKeyValue(): Int {
        //v2不支持该功能
        return 0
    }

    override fun setHdmiAutoSwitch(enable: Boolean): Boolean {
        // Boolean.toString writes the property as "true" or "false".
        this.commonManager.setSystemProperties(
            "persist.vendor.x_sys.hdmi_swh",
            enable.toString()
        )
        // Reports success without checking the outcome of the write.
        return true
    }

    override fun getHdmiAutoSwitch(): Boolean {
        // The default passed is true, so auto-switch counts as on until the property holds another
        // value.
        return this.commonManager.getSystemPropertiesBoolean("persist.vendor.x_sys.hdmi_swh", true)
    }

    /**
     * Does nothing; getEcoState always reports false.
     */
    override fun setEcoState(isOnOff: Boolean) {
        //V2平台暂时不提供该功能
    }

    override fun getEcoState(): Boolean = false //V2暂时未接入Eco功能

    override fun getShiftLensMovementSwitchStatus(): Int = 0 //V2无此功能，返回默认关闭状态

    override fun getCeilingLampOnOff(): Boolean = false //V2暂时未支持吸顶灯设置

    override fun setCeilingLampOnOff(isOnOff: Boolean): Boolean {
        //V2暂时未支持吸顶灯设置
        return false
    }

    /**
     * The isSave argument is not read; the result is always 0.
     */
    override fun getCeilingLampBrightness(isSave: Byte): Byte {
        //V2暂时未支持吸顶灯设置
        return 0
    }

    override fun setCeilingLampBrightness(lightNessNum: Byte, patricId: Byte): Boolean {
        //V2暂时未支持吸顶灯设置
        return false
    }

    override fun getCeilingLampBrightnessGradually(): Byte = 0 //V2暂时未支持吸顶灯设置

    override fun setCeilingLampBrightnessGradually(value: Byte, isAdd: Boolean): Boolean {
        //V2暂时未支持吸顶灯设置
        return false
    }

    override fun getCeilingLampColorTemp(isSave: Byte): Byte {
        //V2未支持吸顶灯设置
        return 0
    }

    override fun getCeilingLampColorTempGradually(): Byte = 0 //V2未支持吸顶灯设置

    override fun setCeilingLampColorTempGradually(value: Byte, isAdd: Boolean): Boolean {
        //V2未支持吸顶灯设置
        return false
    }

    override fun setCeilingLampColorTemp(lightNessNum: Byte, patricId: Byte): Boolean {
        //V2未支持吸顶灯设置
        return false
    }

    override fun switchCeilingLampMode(lightNessNum: Byte): Boolean {
        //V2未支持吸顶灯设置
        return false
    }

    override fun setCeilingLampAutoBrightnessByProjectorOn(isOnOff: Boolean): Boolean {
        //V2未支持吸顶灯设置
        return false
    }

    override fun getCeilingLampAutoBrightnessByProjectorOn(): Boolean {
        //V2未支持吸顶灯设置
        return false
    }

    override fun getCeilingLampMode(): Byte {
        //V2未支持吸顶灯设置
        return 0
    }

    override fun getCeilingLampGraduallyMode(): Byte {
        //V2未支持吸顶灯设置
        return 0
    }

    override fun setCeilingLampGraduallyMode(lightNessNum: Byte): Boolean {
        //V2未支持吸顶灯设置
        return false
    }

    /** 获取自动唤醒开关机模式 */
    override fun getWakeupMode(): Int = 0 //V2不支持自动唤醒

        /**
         * 获取开机向导状态值
         */
    override fun getBootWizard(): Boolean = "true" == this.commonManager.getEnvironment("pelraren_bootwizard_environment","false")

    /**
     * Writes "true" or "false". getBootWizard compares against "true" exactly and reads with
     * "false" as the default, so an unset key means no wizard.
     */
    override fun setBootWizard(isBootWizard: Boolean) {
        this.commonManager.setEnvironmentHideInsecure(
            "pelraren_bootwizard_environment",
            isBootWizard.toString()
        )
    }
}
