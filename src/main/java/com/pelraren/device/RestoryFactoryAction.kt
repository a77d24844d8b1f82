/*
 * Calls setRestoryFactory on the GimiFactoryManager singleton; no result reaches the caller.
 */
package com.pelraren.device

import com.pelraren.clients.GimiFactoryManager

internal object RestoryFactoryAction : () -> Unit {

    override fun invoke() {
        GimiFactoryManager.getInstance().setRestoryFactory()
    }
}
