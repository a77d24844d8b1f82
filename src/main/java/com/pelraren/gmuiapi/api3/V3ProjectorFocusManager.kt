/*
 * Forwards projector focus, autofocus, keystone and TOF calls to the inherited focusManager, and
 * the angle-triggered autofocus flag to motionDetctionManager. The focus listener is wrapped so
 * that each device event reaches the given listener. With no listener, the wrapper answers false.
 * The factory menu is opened through AssetsUtils with a fixed package and activity name, not
 * through either manager.
 */
package com.pelraren.gmuiapi.api3

import android.content.Context
import com.pelraren.device.GmDisplayManager
import com.pelraren.gmuiapi.base.BaseProjectorFocusManager
import com.pelraren.utils.AssetsUtils

class V3ProjectorFocusManager : BaseProjectorFocusManager() {
    override fun setProjectorFocusListener(listener: GmDisplayManager.GMProjectorFocusListener?) {
        // The wrapper returns whatever the listener returns, or false when the listener is null,
        // so the device side always receives a Boolean.
        focusManager.setProjectorFocusListener { p0, p1 ->
            listener?.onProjectorFocusEvent(p0, p1) ?: false
        }
    }

    override fun powerOnAFEnable(isOnOff: Boolean) {
        focusManager.powerOnAFEnable(isOnOff)
    }

    override fun isPowerOnAFEnabled(): Boolean {
        return focusManager.isPowerOnAFEnabled
    }

    override fun focusAutoCompensateEnable(isOnOff: Boolean) {
        focusManager.focusAutoCompensateEnable(isOnOff)
    }

    override fun isFocusAutoCompensateEnable(): Boolean {
        return focusManager.isFocusAutoCompensateEnable
    }

    override fun setAngTriggerAF(isOnOff: Boolean) {
        // Angle-triggered autofocus is stored on motionDetctionManager, not focusManager, so its
        // getter reads from the same object.
        motionDetctionManager.angTriggerAF = isOnOff;
    }

    override fun getAngTriggerAF(): Boolean {
        return motionDetctionManager.angTriggerAF;
    }

    override fun getTOFDistance(): Int {
        return focusManager.tofDistance
    }

    override fun startFactoryMenu(context: Context) {
        AssetsUtils.startOtherActivity(
            context,
            "mediatek.factorymenu.ui",
            "mediatek.tvsetting.factory.ui.designmenu.DesignMenuActivity",
        )
    }

    override fun manualFocus(enDir: Byte) {
        focusManager.manualFocus(enDir);
    }

    override fun sendFocusStatus(value: Byte?) {
        // value must be non-null. The !! throws NullPointerException before focusManager is
        // reached.
        focusManager.sendFocusStatus(value!!)
    }

    override fun isUserTOFCalibration(): Boolean {
        return focusManager.isCustomFocusCalibration
    }

    override fun getXlabProcRunState(moduleId: Int): Int {
        return focusManager.getXlabProcRunState(moduleId);
    }

    override fun newAutoKst(mode: Int): Byte {
        return focusManager.newAutoKst(mode)
    }

    override fun autoFocusForBootWizard() {
        // Passes the fixed value 6 instead of a caller-supplied byte as autoFocus(b) does.
        focusManager.autoFocus(6);
    }

    override fun getFocusMotorCurrentStep(): Int {
        return focusManager.getFocusMotorCurrentStep();
    }

    override fun autoFocus(b: Byte) {
        focusManager.autoFocus(b)
    }
}
