/*
 * Drives keystone and gyroscope levelling by sending named commands through `pelrarenDlp`. It also
 * forwards common Pelraren notifications to a GM motion listener. The auto-keystone trigger is
 * written as a command but read back from the `u8DmardOnOff` environment variable. Auto-reverse,
 * switch-mode triggers and motion data are stubs: they report `false` or `null` and ignore their
 * arguments.
 */
package com.pelraren.gmuiapi.api2

import com.pelraren.api.PelrarenManager
import com.pelraren.device.GmDisplayManager
import com.pelraren.device.bean.MotionData
import com.pelraren.device.bean.MsensorAdjustData
import com.pelraren.gmuiapi.base.BaseMotionDetectionManager
import com.pelraren.listener.PelrarenListener

class V2MotionDetectionManager : BaseMotionDetectionManager() {

    override fun setAutoReverse(isOnOff: Boolean) {}

    override fun isAutoReverse(): Boolean {
        return false
    }

    /**
     * Sent as the "1" or "0" argument of the PelrarenKeystoneAuto command.
     */
    override fun setAccTriggerAK(trigger: Boolean) {
        pelrarenManager.pelrarenDlp("PelrarenKeystoneAuto", if (trigger) "1" else "0", null, null)
    }

    override fun getAccTriggerAK(): Boolean {
        // Only the exact string "true" counts as on. Any other value, or no value, reads as
        // `false`.
        return "true" == commonManager.getEnvironment("u8DmardOnOff")
    }

    override fun gyroscopeCorrection() {
        // Correction sends "0" as its only argument, while the reset below sends no arguments.
        pelrarenManager.pelrarenDlp("PelrarenLevelCorrect", "0", null, null)
    }

    override fun getMotionAdjustData(mode: Int, data: MsensorAdjustData) {

    }

    override fun motionSensorAdjustReset() {
        pelrarenManager.pelrarenDlp("PelrarenLevelResetDefault", null, null, null)
    }

    override fun getMotionDetection(): MotionData? {
        return null
    }

    override fun temporarySwitchTrigger(index: Int, isOnOff: Boolean): Boolean {
        return false
    }

    override fun setSwitchModeTriggerAK(trigger: Boolean): Boolean {
        return false
    }

    override fun getSwitchModeTriggerAK(): Boolean {
        return false
    }

    override fun setMotionDetectionListener(listener: GmDisplayManager.GmMotionDetectionListener): Boolean {
        // Each call adds another listener, and none are removed. The method returns `true` no
        // matter what happens to the registration.
        PelrarenManager.getInstance().registerListener(object :
            PelrarenListener(PelrarenListener.PELRAREN_COMMON) {
            override fun onCommonNotify(subevent: Int, data: String) {
                // The base handler runs before the data is rewritten and forwarded.
                super.onCommonNotify(subevent, data)
                var data = data
                // Two known messages have their underscores replaced with spaces. All other data
                // reaches the listener unchanged, with the same subevent.
                if ("Gyroscope_calibration_completed" == data) {
                    data = "Gyroscope calibration completed"
                } else if ("Gyroscope_reset_completed" == data) {
                    data = "Gyroscope reset completed"
                }
                listener.onMotionDetectionEvent(subevent, data)
            }
        })
        return true
    }
}
