/*
 * Returns the aperture parameter string from GmFactoryManager.getApertureParaString, passed
 * through exactly as received.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmFactoryManager

internal object GetApertureParaString : Function0<String> {
    public override operator fun invoke(): String {
        return GmFactoryManager.getApertureParaString()
    }
}
