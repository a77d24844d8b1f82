/*
 * Returns the EDID version Int that GmTvManager.getEDIDVersion reports, unchanged.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmTvManager

internal object GetEdidVersion : Function0<Int> {
    override fun invoke(): Int {
        return GmTvManager.getEDIDVersion()
    }
}
