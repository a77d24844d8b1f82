/*
 * Returns the boolean from GmFactoryManager.humanDetectPictureCollectAuto unchanged each time it
 * is invoked.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmFactoryManager

internal object HumanDetectPictureCollectAutoGetter : () -> Boolean {

    override fun invoke(): Boolean = GmFactoryManager.humanDetectPictureCollectAuto()
}
