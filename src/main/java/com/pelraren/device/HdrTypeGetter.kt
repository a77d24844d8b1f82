/*
 * Returns GmTvManager.getHdrType() unchanged on every call, as a zero-argument function object.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmTvManager

/**
 * GetHdrType Getter实现
 */
internal object HdrTypeGetter : () -> Int {
    override fun invoke(): Int {
        return GmTvManager.getHdrType()
    }
}
