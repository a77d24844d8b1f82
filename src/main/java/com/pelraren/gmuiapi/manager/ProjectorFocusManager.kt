/*
 * Offers projector focus, keystone, screen and curtain adaptation and related settings through one
 * static entry point, and holds the byte codes that callers pass as modes and states. Most calls
 * go to manager, an implementation picked once by API version. Some calls go straight to
 * focusManager, the GM singleton, and both objects are created lazily on first use. Most methods
 * run inside simpleCatch or catchWithListener, and their getters turn a null result into a default
 * such as false or 0. Nullable parameters are forced with !! inside the wrapped block.
 */
package com.pelraren.gmuiapi.manager

import android.content.Context
import android.content.Intent
import com.pelraren.device.GmDisplayManager
import com.pelraren.device.bean.UserCalKeyOffset
import com.pelraren.gmpf.api.ProjectorFocusManager as GMProjectorFocusManager
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.api2.V2ProjectorFocusManager
import com.pelraren.gmuiapi.api3.V3ProjectorFocusManager
import com.pelraren.gmuiapi.base.BaseProjectorFocusManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

object ProjectorFocusManager {

    /**
     * These are plain byte codes, and the groups below reuse the same small values. EN_FOCUS_LEFT,
     * AF_POWERON_AF_OFF and EN_AF_RUNNING are all 0, so a code means something only together with
     * the parameter it is passed to.
     */
    const val AUTO_FOCUSING: Byte = 29.toByte()
    const val UI_SHOWING: Byte = 0x00
    const val UI_HIDE: Byte = 0x01

    //合焦
    const val EN_FOCUS_LEFT: Byte = 0x00
    const val EN_FOCUS_RIGHT: Byte = 0x01
    const val EN_FOCUS_STOP: Byte = 0x02
    const val EN_FOCUS_BOOTWIZARD_START: Byte = 0x03
    const val EN_FOCUS_BOOTWIZARD_END: Byte = 0x04
    const val EN_FOCUS_TEST_TYPE: Byte = 0x05
    const val EN_FOCUS_HW_TEST:Byte = 0x07

    const val AF_POWERON_AF_OFF: Byte = 0
    const val AF_POWERON_AF_ON: Byte = 1
    const val EN_AF_RUNNING: Byte = 0
    const val EN_IDEL: Byte = 1

    /**
     * Trigger codes run without gaps from 0x02 to 0x0F.
     */
    const val AF_MISSKEY_TRIGGER:Byte = 0x02
    const val AF_STOP:Byte = 0x03
    const val AF_UI_OPEN:Byte = 0x04
    const val AF_UI_CLOSE:Byte = 0x05
    const val AF_BOOTWIZARD_TRIGGER:Byte = 0x06
    const val AF_POWERON_TRIGGER:Byte = 0x07
    const val AF_STR_POWERON_TRIGGER:Byte = 0x08
    const val AF_AK_RETURN_MOTOR_STEP:Byte = 0x09
    const val AF_AK_FAC_ADJUST:Byte = 0x0A
    const val AF_AK_AF:Byte = 0x0B
    const val AF_AK_AK_MENU_CLOSE:Byte = 0x0C
    const val AF_AK_FAC_ADJUST_PARA_MENU_CLOSE:Byte = 0x0D
    const val AF_AK_FAC_AK_AF_BEGIN:Byte = 0x0E
    const val AF_AK_FAC_AK_AF_END:Byte = 0x0F

    /**
     * The calibration values are not in start-to-end order: CALIBRATION_END is 25 and
     * CALIBRATION_START is 27.
     */
    const val CALIBRATION:Byte = 20
    const val CALIBRATION_START:Byte = 27
    const val CALIBRATION_END:Byte = 25
    const val CALIBRATION_RESUME:Byte = 28


    /**
     * The implementation is chosen on first access: VERSION20 gets the V2 one and any other
     * version gets V3. The choice is then fixed for the life of the process, so
     * ApiCheck.apiVersion must be settled before anything first touches manager.
     */
    internal val manager: BaseProjectorFocusManager by lazy {

        if (ApiCheck.apiVersion == ApiCheck.GmuiVersion.VERSION20) {
            V2ProjectorFocusManager()
        } else {
            V3ProjectorFocusManager()
        }
    }

    /**
     * Lazily fetched GM singleton, used for calls and properties that are routed past manager,
     * such as adaptation, user calibration and ambient light.
     */
    internal val focusManager by lazy {
        GMProjectorFocusManager.getInstance()
    }

    /**
     * A one-argument call such as autoFocus(AUTO_FOCUSING) resolves to this overload, because
     * Kotlin prefers a candidate that needs no default values. The callback overload runs only
     * when an errorCallBack is actually passed. A null mode fails at !! before manager is reached.
     */
    fun autoFocus(
        mode: Byte?
    ): Unit? {
        return simpleCatch {
            manager.autoFocus(mode!!)
        }
    }


    fun setProjectorFocusListener(
        listener: GmDisplayManager.GMProjectorFocusListener?
    ): Unit? {
        return simpleCatch {
            manager.setProjectorFocusListener(listener)
        }
    }

    fun autoFocus(
        mode: Byte?,
        errorCallBack: IErrorCallBack? = null
    ): Unit? {
        return catchWithListener(errorCallBack) {
            manager.autoFocus(mode!!)
        }
    }


    fun setProjectorFocusListener(
        listener: GmDisplayManager.GMProjectorFocusListener?,
        errorCallBack: IErrorCallBack? = null
    ): Unit? {
        return catchWithListener(errorCallBack) {
            manager.setProjectorFocusListener(listener)
        }
    }

    /* Auto-KST Calculate */
    fun autoKst() : Byte {
        // On VERSION20 the request goes to the systemui package as a service intent with type
        // 0x0A, the same value as AF_AK_FAC_ADJUST. It returns 0 without waiting for a result.
        // Other versions ask the GM singleton. A null from the wrapper also becomes 0, so 0 alone
        // does not tell which case happened.
        return  simpleCatch {
            if (ApiCheck.apiVersion == ApiCheck.GmuiVersion.VERSION20) {
                val intent = Intent()
                intent.`package` = "com.pelraren.systemui"
                intent.action = "com.pelraren.systemui.action.AF_AK"
                intent.putExtra("type", 0x0A)
                // AIDLConnectHelper.mContext must be set before this path runs.
                AIDLConnectHelper.mContext.startService(intent)
                0.toByte()
            } else {
                GMProjectorFocusManager.getInstance().autoKst()
            }
        }?:0
    }

    /**
     *
     * @param value             T   打开自动梯形补偿 F   关闭自动梯形补偿
     * @param errorCallBack     设置监听器中发生的异常回调
     */
    fun focusAutoCompensateEnable(
        value: Boolean?,
        errorCallBack: IErrorCallBack? = null
    ) {
        catchWithListener(errorCallBack) {
            manager.focusAutoCompensateEnable(value!!)
        }
    }

    fun focusAutoCompensateEnable(
        value: Boolean?
    ) {
        simpleCatch {
            manager.focusAutoCompensateEnable(value!!)
        }
    }


    /**
     *
     * @return                  T   自动梯形补偿已开启  F 自动梯形补偿已关闭
     * @param errorCallBack     设置监听器中发生的异常回调
     */
    fun isFocusAutoCompensateEnable(errorCallBack: IErrorCallBack? = null): Boolean? {

        // A call with no argument picks the zero-parameter overload below, so this one runs only
        // when a callback is given. Both return null when the wrapper yields no value.
        return catchWithListener(errorCallBack) {
            manager.isFocusAutoCompensateEnable()
        }
    }

    fun isFocusAutoCompensateEnable(): Boolean? {
        return simpleCatch {
            manager.isFocusAutoCompensateEnable()
        }
    }

    /**
     *
     * @return                  T   上电自动合焦已开启 F 上电自动合焦已关闭
     * @param errorCallBack     设置监听器中发生的异常回调
     */
    fun isPowerOnAFEnabled(errorCallBack: IErrorCallBack? = null): Boolean? {

        return catchWithListener(errorCallBack) {
            manager.isPowerOnAFEnabled()
        }
    }

    fun isPowerOnAFEnabled(): Boolean? {
        return simpleCatch {
            manager.isPowerOnAFEnabled()
        }
    }


    /**
     * 使用此方法需三方自行合焦
     * @param enDir One of:
     *                   [.EN_FOCUS_LEFT]
     *                   [.EN_FOCUS_RIGHT]
     *                   [.EN_FOCUS_STOP]
     *                   [.EN_FOCUS_BOOTWIZARD_START]
     *                   [.EN_FOCUS_BOOTWIZARD_END]
     *                   [.EN_FOCUS_TEST_TYPE]
     */
    fun manualFocus(
        enDir: Byte?,
        errorCallBack: IErrorCallBack? = null
    ) {
        // This overload calls the GM singleton directly, while the one below goes through manager.
        // Supplying a callback therefore bypasses the version-specific implementation.
        catchWithListener(errorCallBack) {
            focusManager.manualFocus(enDir!!)
        }
    }

    fun manualFocus(
        enDir: Byte?
    ) {
        simpleCatch {
            manager.manualFocus(enDir!!)
        }
    }

    /**
     *
     * @param value         T   打开上电后自动合焦  F   关闭上电自动合焦
     * @param errorCallBack     设置监听器中发生的异常回调
     */
    fun powerOnAFEnable(
        value: Boolean?,
        errorCallBack: IErrorCallBack? = null
    ) {
        catchWithListener(errorCallBack) {
            manager.powerOnAFEnable(value!!)
        }
    }

    fun powerOnAFEnable(
        value: Boolean?
    ) {
        simpleCatch {
            manager.powerOnAFEnable(value!!)
        }
    }

    /**
     *
     * @param value             One of:
     *                              [.AF_POWERON_TRIGGER]
     *                              [.AF_STR_POWERON_TRIGGER]
     * @param errorCallBack     设置监听器中发生的异常回调
     */
    fun sendFocusStatus(
        value: Byte?,
        errorCallBack: IErrorCallBack? = null
    ) {
        // The byte is passed to manager unchanged. The KDoc names AF_POWERON_TRIGGER and
        // AF_STR_POWERON_TRIGGER as its values.
        catchWithListener(errorCallBack) {
            manager.sendFocusStatus(value!!)
        }
    }

    fun sendFocusStatus(
        value: Byte?
    ) {
        simpleCatch {
            manager.sendFocusStatus(value!!)
        }
    }

    /**
     * T   开启自动合焦  F   关闭自动合焦
     */
    var angTriggerAF: Boolean
        get() {
            // A null from the wrapper reads as false, so "off" and a failed read look the same.
            // The setter drops any result.
            return simpleCatch {
                manager.getAngTriggerAF()
            }?:false
        }
        set(isOnOff)  {
            simpleCatch {
                manager.setAngTriggerAF(isOnOff)
            }
        }

    val TOFDistance: Int
        get() {
            // 0 is both a possible reading and the fallback when the wrapper yields null.
            return simpleCatch {
                manager.getTOFDistance()
            }?:0
        }

    /**
     * 屏幕自适应功能
     * T   开启屏幕自适应  F   关闭屏幕自适应
     */
    var projScreenAdp: Boolean
        get() {
            // Getter and setter both go to the GM singleton rather than manager. The getter falls
            // back to false.
            return simpleCatch {
                focusManager.projScreenAdp
            }?:false
        }
        set(enable) {
            simpleCatch {
                focusManager.projScreenAdp = enable
            }
        }

    /**
     * 幕布自适应功能
     * T   开启幕布自适应  F   关闭幕布自适应
     */
    var projCurtainAdp: Boolean
        get() {
            // This follows the same pattern as projScreenAdp, with a false fallback on read.
            return simpleCatch {
                focusManager.projCurtainAdp
            }?:false
        }
        set(enable) {
            simpleCatch {
                focusManager.projCurtainAdp = enable
            }
        }

    fun kstUserCalibrate(
        value: Int
    ) {
        // The Int is forwarded unchanged, and no range is checked here.
        simpleCatch {
            focusManager.kstUserCalibrate(value)
        }
    }

    fun setUserCalculateKeyValue(
        mode: Int
    ) {
        simpleCatch {
            focusManager.setUserCalculateKeyValue(mode)
        }
    }

    fun getUserCalculateAngle(): UserCalKeyOffset {

        // The object is created before the call, so a non-null offset is always returned. If the
        // wrapped block stops early, psiOffset and phiOffset keep the defaults that
        // UserCalKeyOffset() sets.
        val offset = UserCalKeyOffset()

        simpleCatch {

            // The singleton fills this gmpf.rp object in place. Its two fields are then copied
            // into the device bean type that callers receive.
            val rpOffset = com.pelraren.gmpf.rp.UserCalKeyOffset()
            focusManager.getUserCalculateAngle(rpOffset)
            offset.psiOffset = rpOffset.psiOffset
            offset.phiOffset = rpOffset.phiOffset
        }

        return  offset
    }


    fun startFactoryMenu(context: Context) {
        simpleCatch {
            // The context is handed to manager, and nothing is returned to the caller.
            manager.startFactoryMenu(context)
        }
    }

    /**
     *
     * @return 是否为用户自定义校准
     */
    fun isUserTOFCalibration(): Boolean {
        // This method and the next two have no wrapper, so exceptions from manager reach the
        // caller.
        return manager.isUserTOFCalibration()
    }

    fun getXlabProcRunState(moduleId: Int): Int {
        return manager.getXlabProcRunState(moduleId)
    }

    fun newAutoKst(mode: Int): Byte {
        // Unlike autoKst, this has no separate VERSION20 intent path. manager handles both
        // versions.
        return manager.newAutoKst(mode)
    }

    /**
     * 开机引导工具  相对合焦
     */
    fun autoFocusForBootWizard() {
        simpleCatch {
            manager.autoFocusForBootWizard()
        }
    }

    fun getFocusMotorCurrentStep(): Int {
        // A null from the wrapper becomes step 0.
        return simpleCatch {
            manager.getFocusMotorCurrentStep()
        }?:0
    }

    fun getAmbientLight(): Int {

        return simpleCatch {
            // The value is read from the GM singleton, not manager, and is 0 when the wrapper
            // yields null.
            focusManager.ambientLight
        }?:0

    }

    /**
     * Picture Adjust Auto Color
     */
    var pictureAdjustEnableAutoColor: Boolean
        get() {
            // This follows the same pattern as projScreenAdp: reads fall back to false and writes
            // go to the GM singleton.
            return simpleCatch {
                focusManager.pictureAdjustEnableAutoColor
            }?:false
        }
        set(enable) {
            simpleCatch {
                focusManager.pictureAdjustEnableAutoColor = enable
            }
        }


}
