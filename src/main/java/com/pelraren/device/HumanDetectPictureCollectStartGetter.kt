/*
 * Asks GmFactoryManager to start portrait picture collection and returns its boolean result
 * unchanged.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmFactoryManager

/**
 *人像采集 ，开始采集。
 */
internal object HumanDetectPictureCollectStartGetter : () -> Boolean {

    override fun invoke(): Boolean = GmFactoryManager.humanDetectPictureCollectStart()
}
