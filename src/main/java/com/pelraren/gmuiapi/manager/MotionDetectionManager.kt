/*
 * Gives one entry point for motion-sensor features: auto reverse, trigger switches, sensor
 * adjustment data and the detection listener. Each call is forwarded to a single
 * BaseMotionDetectionManager chosen by ApiCheck.apiVersion. Some methods wrap the call in
 * simpleCatch and turn a null result into false or null. The rest call the manager directly.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.GmDisplayManager
import com.pelraren.device.bean.MotionData
import com.pelraren.device.bean.MsensorAdjustData
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.api2.V2MotionDetectionManager
import com.pelraren.gmuiapi.api3.V3MotionDetectionManager
import com.pelraren.gmuiapi.base.BaseMotionDetectionManager
import com.pelraren.gmuiapi.simpleCatch

object MotionDetectionManager {
    /**
     * lazy delays the version check until the first method call, and the chosen instance is kept
     * from then on. VERSION20 picks V2MotionDetectionManager, and any other version picks
     * V3MotionDetectionManager.
     */
    private val manager: BaseMotionDetectionManager by lazy {
        if (ApiCheck.apiVersion == ApiCheck.GmuiVersion.VERSION20){
            V2MotionDetectionManager()
        } else {
            V3MotionDetectionManager()
        }
    }

    fun setAccTriggerAK(trigger: Boolean) {
        simpleCatch { manager.setAccTriggerAK(trigger) }
    }

    fun getAccTriggerAK(): Boolean {
        // The wrapper's result is cast to Boolean?, and a null result is reported as false. So
        // false can mean either off or no answer.
        return simpleCatch { manager.getAccTriggerAK() } as Boolean? ?: false
    }

    /**
     * Not wrapped in simpleCatch, so any exception from the manager reaches the caller.
     */
    fun gyroscopeCorrection() {
        manager.gyroscopeCorrection()
    }

    fun motionSensorAdjustReset() {
        manager.motionSensorAdjustReset()
    }

    fun setAutoReverse(isOnOff: Boolean) {
        simpleCatch { manager.setAutoReverse(isOnOff) }
    }

    fun isAutoReverse(): Boolean {
        return simpleCatch { manager.isAutoReverse() } as Boolean? ?: false
    }

    fun temporarySwitchTrigger(index: Int, isOnOff: Boolean): Boolean {
        // An index rejected by the manager and a null result both come back as false.
        return simpleCatch { manager.temporarySwitchTrigger(index, isOnOff) } as Boolean? ?: false
    }

    fun getMotionAdjustData(mode: Int, data: MsensorAdjustData) {
        manager.getMotionAdjustData(mode, data)
    }

    fun setMotionDetectionListener(listener: GmDisplayManager.GmMotionDetectionListener): Boolean {
        return manager.setMotionDetectionListener(listener)
    }

    fun setSwitchModeTriggerAK(trigger: Boolean): Boolean {
        return manager.setSwitchModeTriggerAK(trigger)
    }

    fun getSwitchModeTriggerAK(): Boolean {
        return manager.getSwitchModeTriggerAK()
    }

    fun getMotionDetection(): MotionData? {
        return simpleCatch { manager.getMotionDetection() } as MotionData?
    }
}
