/*
 * Declares the projector focus contract: motor step, TOF distance, power-on and angle-triggered
 * autofocus, auto compensation, auto and manual focus, a listener, the factory menu and boot
 * wizard focus. Subclasses draw on four lazily fetched managers.
 */
package com.pelraren.gmuiapi.base

import android.content.Context
import com.pelraren.api.PelrarenCommonManager
import com.pelraren.api.PelrarenManager
import com.pelraren.device.GmDisplayManager
import com.pelraren.gmpf.api.MotionDetectionManager
import com.pelraren.gmpf.api.ProjectorFocusManager

abstract class BaseProjectorFocusManager {
    protected val pelrarenManager:PelrarenManager by lazy { PelrarenManager.getInstance() }
    protected val focusManager:ProjectorFocusManager by lazy { ProjectorFocusManager.getInstance() }
    protected val pelrarenCommonManager:PelrarenCommonManager by lazy { PelrarenCommonManager.getInstance() }
    /**
     * Each of these four managers is fetched only on its first read, so a subclass that never
     * touches one never calls its getInstance.
     */
    protected val motionDetctionManager:MotionDetectionManager by lazy { MotionDetectionManager.getInstance() }

    abstract fun getFocusMotorCurrentStep(): Int
    abstract fun getTOFDistance(): Int
    abstract fun powerOnAFEnable(enable: Boolean)
    abstract fun isPowerOnAFEnabled(): Boolean
    abstract fun focusAutoCompensateEnable(enabled: Boolean)
    abstract fun isFocusAutoCompensateEnable(): Boolean
    abstract fun getXlabProcRunState(md_id: Int): Int
    abstract fun newAutoKst(mode: Int): Byte
    abstract fun getAngTriggerAF(): Boolean
    abstract fun setAngTriggerAF(enable: Boolean)
    abstract fun sendFocusStatus(`val`: Byte?)
    /**
     * thres is a signed Byte, so values above 127 passed as Int wrap when narrowed; for example,
     * 130.toByte() becomes -126.
     */
    abstract fun autoFocus(thres: Byte)
    /**
     * step is also a signed Byte, in the range -128..127.
     */
    abstract fun manualFocus(step: Byte)
    abstract fun setProjectorFocusListener(listener: GmDisplayManager.GMProjectorFocusListener?)
    abstract fun isUserTOFCalibration(): Boolean
    abstract fun startFactoryMenu(context: Context)
    abstract fun autoFocusForBootWizard()
}
