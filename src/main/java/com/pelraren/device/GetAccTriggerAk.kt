package com.pelraren.device

import com.pelraren.gmuiapi.manager.MotionDetectionManager

/** 获取加速度计触发 AK 状态 */
internal fun getAccTriggerAK() = MotionDetectionManager.getAccTriggerAK()
