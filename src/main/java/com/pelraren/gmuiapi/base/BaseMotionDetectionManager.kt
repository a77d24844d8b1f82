/*
 * Declares the motion-sensor operations a concrete manager must supply: AK power-on triggers, auto
 * orientation, temporary trigger switching, a motion listener, position reads and gyroscope
 * calibration. Subclasses share three lazily built handles, each created on first access and
 * reused.
 */
package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenCommonManager
import com.pelraren.api.PelrarenManager
import com.pelraren.device.GmDisplayManager
import com.pelraren.device.bean.MotionData
import com.pelraren.device.bean.MsensorAdjustData
import com.pelraren.gmpf.api.MotionDetectionManager

abstract class BaseMotionDetectionManager {
    protected val motionDetctionManager by lazy { MotionDetectionManager.getInstance() }
    protected val pelrarenManager by lazy { PelrarenManager.getInstance() }
    protected val commonManager by lazy { PelrarenCommonManager.getInstance() }


    /**
     * 切换模式时AK开机
     */
    abstract fun getSwitchModeTriggerAK(): Boolean

    abstract fun setSwitchModeTriggerAK(trigger: Boolean): Boolean

    /**
     * 自动识别方向
     */
    /*VARSPLIT*/abstract fun isAutoReverse(): Boolean
    /**
     * Returns nothing, unlike setSwitchModeTriggerAK, so callers get no success flag.
     */
    abstract fun setAutoReverse(isOnOff: Boolean)
    /**
     * 重力传感器临时触发
     */
    abstract fun temporarySwitchTrigger(index: Int, isOnOff: Boolean): Boolean

    /**
     * 设置运动监听回调
     */
    abstract fun setMotionDetectionListener(listener: GmDisplayManager.GmMotionDetectionListener):Boolean

    /**
     * 获取移动设备的位置，属性和方向信息
     */
    abstract fun getMotionDetection(): MotionData?

    /*VARSPLIT*/abstract fun getAccTriggerAK(): Boolean
    abstract fun setAccTriggerAK(trigger: Boolean)


    /**
     * 陀螺仪校正
     */
    abstract fun gyroscopeCorrection()

    /**
     * 恢复陀螺仪校正
     */
    abstract fun motionSensorAdjustReset()


    /**
     * Returns nothing; both the mode selector and the MsensorAdjustData object are supplied by the
     * caller.
     */
    abstract  fun getMotionAdjustData(mode:Int,data: MsensorAdjustData)
}
