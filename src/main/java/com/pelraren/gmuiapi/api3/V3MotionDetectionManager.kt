/*
 * Implements the motion-detection manager by forwarding to the inherited motionDetctionManager.
 * Most calls pass straight through. The data getters create objects from com.pelraren.gmpf.rp, let
 * the platform call fill them, and copy their fields into the public beans. Only setAccTriggerAK
 * and getMotionDetection are wrapped in simpleCatch.
 */
package com.pelraren.gmuiapi.api3

import com.pelraren.device.GmDisplayManager
import com.pelraren.device.bean.MotionData
import com.pelraren.device.bean.MsensorAdjustData
import com.pelraren.gmuiapi.base.BaseMotionDetectionManager
import com.pelraren.gmuiapi.simpleCatch

class V3MotionDetectionManager: BaseMotionDetectionManager() {
    override fun setAccTriggerAK(isOnOff: Boolean) {
        simpleCatch {
            motionDetctionManager.setAccTriggerAK(isOnOff)
        }
    }

    override fun getAccTriggerAK(): Boolean {
        return motionDetctionManager.getAccTriggerAK()
    }

    override fun gyroscopeCorrection() {
        motionDetctionManager.gyroscopeCorrection()
    }

    override fun motionSensorAdjustReset() {
        motionDetctionManager.motionSensorAdjustReset()
    }

    override fun setAutoReverse(isOnOff: Boolean) {
        motionDetctionManager.setAutoReverse(isOnOff)
    }

    override fun isAutoReverse(): Boolean {
        return motionDetctionManager.getAutoReverse()
    }

    override fun temporarySwitchTrigger(data: Int, isOnOff: Boolean): Boolean {
        return motionDetctionManager.temporarySwitchTrigger(data, isOnOff)
    }

    /**
     * Always returns true, since the outcome of the platform registration is not checked. The
     * callback returns whatever the listener returns.
     */
    override fun setMotionDetectionListener(listener: GmDisplayManager.GmMotionDetectionListener): Boolean {
        motionDetctionManager.setMotionDetectionListener { eventID, tip ->
            listener.onMotionDetectionEvent(eventID, tip)
        }
        return true
    }

    /**
     * Fills the caller's object in place, overwriting its previous values: the platform's Gx, Gy
     * and Gz go to x, y and z.
     */
    override fun getMotionAdjustData(tip: Int, data: MsensorAdjustData	) {
        val platformData = com.pelraren.gmpf.rp.MsensorAdjustData()
        motionDetctionManager.getMotionAdjustData(tip, platformData)
        data.x = platformData.sensorGxData
        data.y = platformData.sensorGyData
        data.z = platformData.sensorGzData
    }

    override fun setSwitchModeTriggerAK(isOnOff: Boolean): Boolean {
        return motionDetctionManager.setSwitchModeTriggerAK(isOnOff)
    }

    override fun getSwitchModeTriggerAK(): Boolean {
        return motionDetctionManager.getSwitchModeTriggerAK()
    }

    override fun getMotionDetection(): MotionData? {
        // Whatever simpleCatch yields is returned directly through the nullable return type. The
        // three copied fields are accData, angData and msensorType.
        return simpleCatch {
            val detection = com.pelraren.gmpf.rp.MotionData()
            motionDetctionManager.getMotionDetection(detection)

            MotionData().apply {
                this.accData = detection.accData
                this.angData = detection.angData
                this.msensorType = detection.msensorType
            }
        }
    }
}
