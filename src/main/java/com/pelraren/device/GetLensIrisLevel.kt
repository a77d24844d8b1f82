/*
 * Returns the lens iris level Int from GmFactoryManager, passed through unchanged.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmFactoryManager

internal object GetLensIrisLevel : Function0<Int> {
    override fun invoke(): Int {
        return GmFactoryManager.getLensIrisLevel()
    }
}
