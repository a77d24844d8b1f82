/*
 * Returns GmFactoryManager.getLensWhiteBalanceFlag() unchanged, read from the factory manager on
 * every call.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmFactoryManager

/**
 * GetLensWhiteBalanceFlag Getter实现
 */
internal object LensWhiteBalanceFlagGetter : () -> Int {
    override fun invoke(): Int {
        return GmFactoryManager.getLensWhiteBalanceFlag()
    }
}
