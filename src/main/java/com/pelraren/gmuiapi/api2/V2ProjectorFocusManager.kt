/*
 * Implements V2 projector focus control by sending string commands to pelrarenManager. Autofocus
 * actions go through pelrarenAutoFocus with the tag "Pelraren_AutoFocus" and a decimal code, and
 * manual moves go through pelrarenMotor. Switch states are also written to environment keys
 * through pelrarenCommonManager. The getters read those keys back rather than asking the device.
 * Focus events come back through a PelrarenListener registered for PELRAREN_AUTO_FOCUS.
 */
package com.pelraren.gmuiapi.api2

import android.content.Context
import com.pelraren.api.PelrarenManager
import com.pelraren.device.GmDeviceInfo
import com.pelraren.device.GmDisplayManager
import com.pelraren.gmuiapi.base.BaseProjectorFocusManager
import com.pelraren.listener.PelrarenListener
import com.pelraren.utils.AssetsUtils

/**
 * Focus manager for V2 devices; commands go to pelrarenManager as "Pelraren_AutoFocus" with a numeric
 * code string, and switch state is stored in environment keys.
 */
class V2ProjectorFocusManager : BaseProjectorFocusManager() {

    /**
     * Command codes for the autofocus channel; the methods below send them as decimal strings, so
     * AF_DEFOUCUSON goes out as "12".
     */
    private var AF_PowerOnAF_OFF = 0 //关闭开机智能对焦
    private val AF_PowerOnAF_ON = 1 //开启开机智能对焦
    private val AF_MissKeyStart = 2 //启动继续对焦
    private val AF_Stop = 3 //停止智能对焦
    private val AF_AfUiShow = 4 //智能对焦ui进入状态
    private val AF_AfUiClose = 5 //智能对焦ui退出状态
    private val AF_BootWizard = 6 //开机向导对焦
    private val AF_PowerON = 7 //开机对焦
    private val AF_StrPowerOn = 8 //强制开机对焦
    private val AF_FOCUS_ON = 9 //开启触发对焦
    private val AF_FOCUS_OFF = 10 //关闭触发对焦
    private val AF_GSENSORSTART = 11 //开启倾斜移动对焦
    private val AF_DEFOUCUSON = 12 //开启离焦补偿
    private val AF_DEFOUCUSOFF = 13 //关闭离焦补偿
    private val AF_StartType_null = 14 //无启动类型

    override fun setProjectorFocusListener(listener: GmDisplayManager.GMProjectorFocusListener?) {
        if(listener == null) return
        // A null listener is ignored; otherwise each call creates a new listener object that
        // forwards every notification's code and value unchanged.
        pelrarenManager.registerListener(object : PelrarenListener(PelrarenListener.PELRAREN_AUTO_FOCUS){
            override fun onCommonNotify(code: Int, value: String?) {
                listener.onProjectorFocusEvent(code, value)
            }

        })
    }

    override fun newAutoKst(mode: Int): Byte {
        return 0 //V2不支持此用法
    }

    override fun getFocusMotorCurrentStep(): Int = 0 //V2不支持此用法

    override fun powerOnAFEnable(isOnOff: Boolean) {
        // Sends "1" to enable and "0" to disable, the same numbers as AF_PowerOnAF_ON and
        // AF_PowerOnAF_OFF, before recording the state.
        pelrarenManager.pelrarenAutoFocus(
            "Pelraren_AutoFocus",
            (if(isOnOff) 1 else 0).toString(),
            null,
            null
        )
        //记录开机对焦开关状态
        pelrarenCommonManager.setEnvironment(
            "AFMenuEn",
            if(!isOnOff) "0" else "1"
        )
    }

    override fun isPowerOnAFEnabled(): Boolean {
            var isPowerOnAF = false
            val AFMenuEn = this.pelrarenCommonManager.getEnvironment("AFMenuEn")
            // Only an exact "0" reads as off; any other stored value counts as on.
            if(("0" != AFMenuEn)) isPowerOnAF = true
            return isPowerOnAF
        }

    override fun focusAutoCompensateEnable(isOnOff: Boolean) {
        pelrarenManager.pelrarenAutoFocus(
            "Pelraren_AutoFocus",
            (if(isOnOff) AF_DEFOUCUSON else AF_DEFOUCUSOFF).toString(),
            null,
            null
        )
        this.pelrarenCommonManager.setEnvironmentHideInsecure(
            "DefocusEnable",
            if(isOnOff) "1" else "0"
        )
    }

    override fun isFocusAutoCompensateEnable(): Boolean {
            var isFocusAutoCompensateEnable = false
            val DefocusEnable = this.pelrarenCommonManager.getEnvironment("DefocusEnable")
            // Same rule as isPowerOnAFEnabled: anything but "0" means compensation is on.
            if(("0" != DefocusEnable)) isFocusAutoCompensateEnable = true
            return isFocusAutoCompensateEnable
        }

    /**
     * The state is stored on every platform, but code 9 or 10 is sent only when the platform
     * string is "mainz", and it goes through PelrarenManager.getInstance() instead of the
     * inherited field.
     */
    override fun setAngTriggerAF(isOnOff: Boolean) {
        //用来记录开关状态
        this.pelrarenCommonManager.setEnvironment(
            "AF_FOCUS_ONOFF",
            if(isOnOff) "1" else "0"
        )

        //只有mainz平台下发触发对焦开关
        if("mainz" == GmDeviceInfo.getPlatform()) PelrarenManager.getInstance().pelrarenAutoFocus(
            "Pelraren_AutoFocus",
            (if(isOnOff) AF_FOCUS_ON else AF_FOCUS_OFF).toString(),
            null,
            null
        )
    }

    override fun getAngTriggerAF(): Boolean {
            var angTriggerAF = false
            val AFSwitch = this.pelrarenCommonManager.getEnvironment("AF_FOCUS_ONOFF")
            // Unlike the other switch getters, only an exact "1" means on, so a key holding
            // anything else reads as off.
            if("1" == AFSwitch) angTriggerAF = true
            return angTriggerAF
        }

    override fun startFactoryMenu(context: Context) {
        // Launches the factory menu activity named by its package and class.
        AssetsUtils.startOtherActivity(
            context,
            "mstar.factorymenu.ui",
            "mstar.tvsetting.factory.ui.designmenu.DesignMenuActivity"
        )
    }

    override fun manualFocus(enDir: Byte) {
        // The direction byte is sent on the "MotorControl" channel as its decimal text, so -1
        // becomes "-1".
        this.pelrarenManager.pelrarenMotor(
            "MotorControl",
            enDir.toString(),
            null,
            null
        )
    }

    override fun sendFocusStatus(enDir: Byte?) {
        // The byte goes out as the focus code text; a null argument becomes the string "null", as
        // Kotlin's toString does for a null reference.
        this.pelrarenManager
            .pelrarenAutoFocus(
                "Pelraren_AutoFocus",
                enDir.toString(),
                null,
                null
            )
    }

    override fun autoFocusForBootWizard() {
        this.pelrarenManager.pelrarenAutoFocus(
            "Pelraren_AutoFocus",
            AF_BootWizard.toString(),
            null,
            null,
        )
    }

    override fun autoFocus(value: Byte) {
        // The value argument is not read; this always sends AF_MissKeyStart as "2".
        this.pelrarenManager.pelrarenAutoFocus(
            "Pelraren_AutoFocus",
            AF_MissKeyStart.toString(),
            null,
            null,
        )
    }

    override fun getTOFDistance(): Int {
        //V2不支持TOF测距
        return 0
    }

    override fun isUserTOFCalibration(): Boolean {
        //V2不支持TOF校准
        return false
    }

    override fun getXlabProcRunState(moduleId: Int): Int {
        //V2不支持此用法
        return 0
    }

}
