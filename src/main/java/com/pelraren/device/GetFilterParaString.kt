/*
 * Returns the filter parameter string from GmFactoryManager.getFilterParaString, passed through
 * exactly as received.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmFactoryManager

internal object GetFilterParaString : Function0<String> {
    public override operator fun invoke(): String {
        return GmFactoryManager.getFilterParaString()
    }
}
