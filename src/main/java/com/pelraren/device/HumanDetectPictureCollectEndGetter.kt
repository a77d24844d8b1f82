/*
 * Asks GmFactoryManager to end portrait picture collection and returns its boolean result
 * unchanged.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmFactoryManager

/**
 * 人像采集 ，采集完毕。
 */
internal object HumanDetectPictureCollectEndGetter : () -> Boolean {

    override fun invoke(): Boolean = GmFactoryManager.humanDetectPictureCollectEnd()
}
