/*
 * Returns GmFactoryManager.getPowerOnAKFlag() unchanged, read fresh on every invocation.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmFactoryManager

/**
 * GetPowerOnAKFlag Getter实现
 */
internal object PowerOnAkFlagGetter : () -> Boolean {
    override fun invoke(): Boolean {
        return GmFactoryManager.getPowerOnAKFlag()
    }
}
