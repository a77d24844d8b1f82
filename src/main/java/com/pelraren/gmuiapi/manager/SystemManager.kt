/*
 * Provides a single entry point for device system controls: power-on music, factory reset,
 * standby, device name, boot animation and boot source, ceiling lamp, lens shift, alarms,
 * do-not-disturb, IoT switch panels, eco mode and shortcut keys. Each call goes to one of two
 * lazily created back ends: the platform SystemManager instance, or a BaseSystemManager chosen by
 * API version. Most calls run inside simpleCatch or catchWithListener. The simpleCatch getters
 * cast the untyped result and replace null with a fixed default such as false, 0, -1 or "". A few
 * methods call the platform directly, so exceptions from those calls reach the caller.
 */
package com.pelraren.gmuiapi.manager

import android.content.Context
import android.util.Log
import com.pelraren.aidl.FeatureSupportBean
import com.pelraren.device.GmDeviceManager
import com.pelraren.device.bean.Alarm
import com.pelraren.device.bean.DndisturbInfo
import com.pelraren.device.bean.IotSwitchPanelInfo
import com.pelraren.device.bean.IotSwitchPanelInfoExt
import com.pelraren.gmpf.api.SystemManager as GMPFSystemManager
import com.pelraren.gmpf.rp.DndisturbInfo as RPDndisturbInfo
import com.pelraren.gmpf.rp.IotSwitchPanelInfo as RPIotSwitchPanelInfo
import com.pelraren.gmpf.rp.IotSwitchPanelInfoExt as RPIotSwitchPanelInfoExt
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.api2.V2SystemManager
import com.pelraren.gmuiapi.api3.V3SystemManager
import com.pelraren.gmuiapi.base.BaseSystemManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.utils.GmProductUtils
import com.pelraren.utils.PelrarenDataBaseHelper

object SystemManager {

    /**
     * Fetched on first use rather than when the object is initialised. Kotlin's default
     * synchronized lazy makes getInstance run at most once, even with concurrent first callers.
     */
    private val systemManager: GMPFSystemManager by lazy {
        GMPFSystemManager.getInstance()
    }

    /**
     * The choice is made once, on first access. VERSION20 gets V2SystemManager and every other
     * version gets V3SystemManager. Later changes to ApiCheck.apiVersion are not seen.
     */
    private val manager: BaseSystemManager by lazy {
        if (ApiCheck.apiVersion == ApiCheck.GmuiVersion.VERSION20) {
            V2SystemManager()
        } else {
            V3SystemManager()
        }
    }

    /**
     * 启动后是否需要播放音乐
     *
     * @param enable true  播放，false  静音
     */
    fun enablePowerOnMusic(enable: Boolean?, errorListener: IErrorCallBack?) {
        // The !! check runs inside the block given to catchWithListener, so a null enable throws
        // NullPointerException there rather than before the wrapper is entered.
        catchWithListener({ systemManager.enablePowerOnMusic(enable!!) }, errorListener)
    }

    fun enablePowerOnMusic(enable: Boolean?) {
        simpleCatch { systemManager.enablePowerOnMusic(enable!!) }
    }


    /**
     * 获取系统启动后播放音乐的开关
     *
     * @param errorListener
     * @return true 播放
     * false 静音
     */
    fun isPowerOnMusicEnabled(errorListener: IErrorCallBack?): Boolean? {
        // The untyped wrapper result is cast to Boolean?, and a null result reaches the caller
        // unchanged.
        return catchWithListener(
            { systemManager.isPowerOnMusicEnabled },
            errorListener
        ) as Boolean?
    }

    fun isPowerOnMusicEnabled(): Boolean {
        // A null result becomes false, so callers of this overload cannot tell a null result from
        // a real false.
        return simpleCatch { systemManager.isPowerOnMusicEnabled } as Boolean? ?: false
    }

    /**
     * 恢复出厂设置
     */
    fun resetToDefault(mode: Byte?, errorListener: IErrorCallBack?) {
        // As with enablePowerOnMusic, a null mode fails at the !! inside the wrapped block.
        catchWithListener(
            { systemManager.resetToDefault(mode!!) },
            errorListener
        )
    }

    fun resetToDefault(mode: Byte?) {
        simpleCatch { systemManager.resetToDefault(mode!!) }
    }

    /**
     * 设置待机模式
     */
    fun goToShutdown(shutdown: Byte?, errorListener: IErrorCallBack?) {
        // A null shutdown value fails at the !! inside the wrapped block, not before it.
        catchWithListener(
            { systemManager.goToShutdown(shutdown!!) },
            errorListener
        )
    }

    fun goToShutdown(shutdown: Byte?) {
        simpleCatch { systemManager.goToShutdown(shutdown!!) }
    }

    /**
     * 获取设备名称
     */
    fun getDeviceName(errorListener: IErrorCallBack?): String? {
        // Reads the platform's deviceName property and casts the result. A null result is returned
        // as null.
        return catchWithListener({ systemManager.deviceName }, errorListener) as String?
    }

    fun getDeviceName(): String? {
        return simpleCatch { systemManager.deviceName } as String?
    }


    /**
     * 设置设备名称
     *
     */
    fun setDeviceName(name: String?, errorListener: IErrorCallBack?) {
        catchWithListener({ systemManager.setDeviceName(name) }, errorListener)
    }

    fun setDeviceName(name: String?) {
        // Unlike the other overloads without a listener, this call is not wrapped, so any
        // exception from the platform propagates to the caller.
        systemManager.setDeviceName(name)
    }

    /**
     * 设置设备状态的监听器
     */
    fun setSystemListener(listener: GmDeviceManager.GMSystemListener?, errorListener: IErrorCallBack?) {
        catchWithListener({
            // Adapts the GMSystemListener to the platform callback. A null listener still installs
            // a callback, which answers false for every event.
            systemManager.setSystemListener { code, str ->
                listener?.onSystemEvent(code, str) ?: false
            }
        }, errorListener)
    }

    fun setSystemListener(listener: GmDeviceManager.GMSystemListener?) {
        simpleCatch {
            systemManager.setSystemListener { code, str ->
                Log.i("SystemManager", "onSystemEvent:type: $code,event: $str")
                listener?.onSystemEvent(code, str) ?: false
            }
        }
    }


    /**
     * The status value is passed through unchanged to the platform.
     */
    fun setBootAnimState(status: Int, errorListener: IErrorCallBack?) {
        catchWithListener({ systemManager.setBootAnimState(status) }, errorListener)
    }

    fun setBootAnimState(status: Int) {
        simpleCatch { systemManager.setBootAnimState(status) }
    }


    fun getBootAnimState(errorListener: IErrorCallBack?): Int? {
        return catchWithListener({ systemManager.bootAnimState }, errorListener) as Int?
    }

    fun getBootAnimState(): Int? {
        return simpleCatch { systemManager.bootAnimState } as Int?
    }

    fun setSystemState(status: Int) {
        simpleCatch { systemManager.setSystemState(status) }
    }

    fun getSystemState(): Int? {
        return simpleCatch { systemManager.systemState } as Int?
    }


    fun setSystemUIState(status: Int) {
        simpleCatch { systemManager.setSystemUIState(status) }
    }

    fun getSystemUIState(): Int? {
        return simpleCatch { systemManager.systemUIState } as Int?
    }

    fun setHDMIAutoSwitch(isOnOff: Boolean): Boolean {
        // Delegates to the version-specific manager chosen at first access. A null result becomes
        // false.
        return simpleCatch { manager.setHdmiAutoSwitch(isOnOff) } as Boolean? ?: false
    }

    fun getHDMIAutoSwitch(): Boolean {
        return simpleCatch { manager.getHdmiAutoSwitch() } as Boolean? ?: false
    }

    fun setBootSource(context: Context, index: Int, name: String) {
        simpleCatch {
            // Index 0 writes "0" to alwayswait and any other index writes "1". For example, index
            // 2 writes "1" here and "2" as the bootsource. The four steps run in order, so an
            // exception stops the steps after it.
            GmProductUtils.setProp("persist.sys.bootanim.alwayswait", if (index == 0) "0" else "1")
            GmProductUtils.setProp("persist.sys.hdmi.bootsource", index.toString())
            // These database keys are the ones getBootSource reads back. The properties written
            // above are not read by this class.
            PelrarenDataBaseHelper.updateSqlInt(context.applicationContext, "BootSource", index)
            PelrarenDataBaseHelper.updateSqlString(context.applicationContext, "BootSourceName", name)
        }
    }

    fun getBootSource(context: Context): Int {
        // Reads only the stored database value, never the system properties. A null result becomes
        // 0.
        return simpleCatch { PelrarenDataBaseHelper.queryInt(context.applicationContext, "BootSource") } as Int?
                ?: 0
    }

    fun setCeilingLampBrightness(bright: Byte, isSave: Byte): Boolean {
        // isSave is passed through unchanged to the version-specific manager.
        return simpleCatch { manager.setCeilingLampBrightness(bright, isSave) } as Boolean?
                ?: false
    }

    fun getCeilingLampBrightness(isSave: Byte): Byte {
        // A null result becomes 0, which is also a possible real brightness value.
        return simpleCatch { manager.getCeilingLampBrightness(isSave) } as Byte? ?: 0
    }

    fun setCeilingLampColorTemp(temp: Byte, isSave: Byte): Boolean {
        return simpleCatch { manager.setCeilingLampColorTemp(temp, isSave) } as Boolean?
                ?: false
    }

    fun getCeilingLampColorTemp(isSave: Byte): Byte {
        return simpleCatch { manager.getCeilingLampColorTemp(isSave) } as Byte? ?: 0
    }

    fun setCeilingLampOnOff(onOff: Boolean): Boolean {
        return simpleCatch { manager.setCeilingLampOnOff(onOff) } as Boolean? ?: false
    }

    fun getCeilingLampOnOff(): Boolean {
        return simpleCatch { manager.getCeilingLampOnOff() } as Boolean? ?: false
    }

    fun switchCeilingLampMode(mode: Byte): Boolean {
        // The mode byte is passed through unchanged. Failure or null comes back as false.
        return simpleCatch { manager.switchCeilingLampMode(mode) } as Boolean? ?: false
    }

    fun getCeilingLampMode(): Byte {
        return simpleCatch { manager.getCeilingLampMode() } as Byte? ?: 0
    }

    fun setCeilingLampAutoBrightnessByProjectorOn(onOff: Boolean): Boolean {
        return simpleCatch { manager.setCeilingLampAutoBrightnessByProjectorOn(onOff) } as Boolean?
                ?: false
    }

    fun getCeilingLampAutoBrightnessByProjectorOn(): Boolean {
        return simpleCatch { manager.getCeilingLampAutoBrightnessByProjectorOn() } as Boolean?
                ?: false
    }

    fun setCeilingLampGraduallyMode(mode: Byte): Boolean {
        return simpleCatch { manager.setCeilingLampGraduallyMode(mode) } as Boolean? ?: false
    }

    fun getCeilingLampGraduallyMode(): Byte {
        return simpleCatch { manager.getCeilingLampGraduallyMode() } as Byte? ?: 0
    }

    fun setCeilingLampBrightnessGradually(value: Byte, isSave: Boolean): Boolean {
        // Unlike setCeilingLampBrightness, isSave is a Boolean here.
        return simpleCatch { manager.setCeilingLampBrightnessGradually(value, isSave) } as Boolean?
                ?: false
    }

    fun setCeilingLampColorTempGradually(value: Byte, isSave: Boolean): Boolean {
        return simpleCatch { manager.setCeilingLampColorTempGradually(value, isSave) } as Boolean?
                ?: false
    }

    fun shiftAdjust(adjust: Int) {
        simpleCatch { systemManager.shiftAdjust(adjust) }
    }

    fun getShiftParaString(): String {
        // A null result becomes the empty string.
        return simpleCatch { systemManager.shiftParaString } as String? ?: ""
    }

    fun resetShiftToDefault(mode: Byte) {
        simpleCatch { systemManager.resetShiftToDefault(mode) }

    }

    fun getShiftCurrentStep(): Int {
        // A null result becomes 0, while getShiftMaxStep falls back to -1.
        return simpleCatch { systemManager.shiftCurrentStep } as Int? ?: 0
    }


    fun getShiftLensMovementSwitchStatus(): Int {
        return simpleCatch { manager.getShiftLensMovementSwitchStatus() } as Int? ?: 0
    }

    fun setBootWizard(isBoot: Boolean) {
        simpleCatch { manager.setBootWizard(isBoot) }

    }

    fun getBootWizard(): Boolean {
        return simpleCatch { manager.getBootWizard() } as Boolean? ?: false
    }


    fun getAllFeatureList(): List<FeatureSupportBean>? {
        // The list cast is unchecked, so element types are not verified at runtime. A null result
        // is returned as null.
        return simpleCatch { systemManager.getAllFeatureList() } as List<FeatureSupportBean>?
    }


    fun updateAlarm(id: Byte, sleepTime: Byte): Boolean {
        return simpleCatch { manager.updateAlarm(id, sleepTime) } as Boolean? ?: false
    }

    fun deleteAlarm(id: Byte): Boolean {
        return simpleCatch { manager.deleteAlarm(id) } as Boolean? ?: false
    }

    fun deleteAllAlarm(): Boolean {
        return simpleCatch { manager.deleteAllAlarm() } as Boolean? ?: false
    }

    fun getAlarmSettings(list: Array<Alarm>): Boolean {
        // The caller's array is passed to the manager as is, and the Boolean result is returned.
        return simpleCatch { manager.getAlarmSettings(list) } as Boolean? ?: false
    }

    fun setAlarm(alarm: Alarm): Boolean {
        return simpleCatch { manager.setAlarm(alarm) } as Boolean? ?: false
    }

    fun getCeilingLampBrightnessGradually(): Byte {
        return simpleCatch { manager.getCeilingLampBrightnessGradually() } as Byte? ?: 0
    }

    fun getCeilingLampColorTempGradually(): Byte {
        return simpleCatch { manager.getCeilingLampColorTempGradually() } as Byte? ?: 0
    }

    fun setDndModeInfo(info: DndisturbInfo): Boolean {
        // Copies the three fields into the platform's own DndisturbInfo type. The call is not
        // wrapped, so exceptions propagate.
        val dndisturbInfo = RPDndisturbInfo(info.enable, info.enterTimestamp, info.exitTimestamp)
        return systemManager.setDndModeInfo(dndisturbInfo)
    }

    fun getDndModeInfo(info: DndisturbInfo): Boolean {
        // The platform fills an empty platform object as an out-parameter. Its fields are then
        // copied into the caller's info, even when the returned result is false.
        val dndisturbInfo = RPDndisturbInfo()
        val dndModeInfo = systemManager.getDndModeInfo(dndisturbInfo)
        info.enable = dndisturbInfo.enable
        info.enterTimestamp = dndisturbInfo.enterTimestamp
        info.exitTimestamp = dndisturbInfo.exitTimestamp
        return dndModeInfo
    }

    fun getIsDndMode(): Boolean {
        // A direct property read with no wrapper or default.
        return systemManager.isInDndMode
    }

    fun getIotSwitchPanelListInfo(): Array<IotSwitchPanelInfo?> {
        // Fixed at five slots, which the platform fills in place. Slots it leaves null stay null
        // in the result. For example, if only slots 0 and 2 are filled, the result has entries at
        // 0 and 2 and nulls at 1, 3 and 4.
        val rpIotSwitchPanelInfo = arrayOfNulls<RPIotSwitchPanelInfo>(5)
        systemManager.getIotSwitchPanelListInfo(rpIotSwitchPanelInfo)
        val iotSwitchPanelInfo = arrayOfNulls<IotSwitchPanelInfo>(5)
        // 0..4 is inclusive and covers exactly the five slots of both arrays.
        for (i in 0..4) {
            rpIotSwitchPanelInfo[i]?.let {
                iotSwitchPanelInfo[i] = IotSwitchPanelInfo(it.connect, it.mac, it.battery, it.sv)
            }
        }
        return iotSwitchPanelInfo
    }


    fun getIotSwitchPanelListInfoExt(): Array<IotSwitchPanelInfoExt?> {
        // Same five-slot out-parameter pattern as getIotSwitchPanelListInfo, with the extra number
        // field copied across.
        val rpIotSwitchPanelInfoExt = arrayOfNulls<RPIotSwitchPanelInfoExt>(5)
        systemManager.getIotSwitchPanelListInfoExt(rpIotSwitchPanelInfoExt)
        val iotSwitchPanelInfoExt = arrayOfNulls<IotSwitchPanelInfoExt>(5)
        for (i in 0..4) {
            rpIotSwitchPanelInfoExt[i]?.let {
                iotSwitchPanelInfoExt[i] = IotSwitchPanelInfoExt(it.connect, it.mac, it.battery, it.sv, it.number)
            }
        }
        return iotSwitchPanelInfoExt
    }

    fun setIotSwitchPanelDevRemoveBind(mac: String): Boolean {
        // The MAC string is passed through unchanged. A null result becomes false.
        return simpleCatch { systemManager.setIotSwitchPanelDevRemoveBind(mac) } as Boolean? ?: false
    }

    fun shieldCeilingLampMovieMode(isShield: Boolean): Boolean {
        // Goes to the platform manager rather than the version-specific one used by the other
        // ceiling lamp methods.
        return simpleCatch { systemManager.shieldCeilingLampMovieMode(isShield) } as Boolean? ?: false
    }

    fun setFactoryFuncStage(project: Int, stage: Int, isSave: Boolean): Int {
        // A null result becomes -1.
        return simpleCatch { systemManager.setFactoryFuncStage(project, stage, isSave) } as Int? ?: -1
    }

    fun setCeilingLampParam(onOff: Boolean, bright: Byte, color: Byte, gradientMs: Short): Boolean {
        // All four values go to the platform in one call. gradientMs is passed through unchanged
        // as a Short.
        return simpleCatch { systemManager.setCeilingLampParam(onOff, bright, color, gradientMs) } as Boolean? ?: false
    }

    fun getShiftMaxStep(): Int {
        // A null result becomes -1, which differs from the 0 fallback of getShiftCurrentStep.
        return simpleCatch { systemManager.shiftMaxStep } as Int? ?: -1
    }

    fun setSmartCurtainBtMacAddr(pBtMac: String): Boolean {
        return simpleCatch { systemManager.setSmartCurtainBtMacAddr(pBtMac) } as Boolean? ?: false
    }


    fun getSmartCurtainBtMacAddr(): String {
        // A null result becomes the empty string.
        return simpleCatch { systemManager.smartCurtainBtMacAddr } as String? ?: ""
    }

    fun setEcoState(onOff: Boolean) {
        // The manager's result, if any, is not returned.
        simpleCatch { manager.setEcoState(onOff) }
    }

    fun getEcoState(): Boolean {
        return simpleCatch { manager.getEcoState() } as Boolean? ?: false
    }

    fun setShortCutKeyValue(enKeyVal: Int): Boolean {
        return simpleCatch { manager.setShortCutKeyValue(enKeyVal) } as Boolean? ?: false
    }

    fun getShortCutKeyValue(): Int {
        // A null result becomes 0.
        return simpleCatch { manager.getShortCutKeyValue() } as Int? ?: 0
    }

    fun getWakeupMode(): Int {
        // A null result becomes 0, so a real mode of 0 and a null result look the same to the
        // caller.
        return simpleCatch { manager.getWakeupMode() } as Int? ?: 0
    }

}
