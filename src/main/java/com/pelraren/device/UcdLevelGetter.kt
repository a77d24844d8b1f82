/*
 * Returns GmTvManager.getUcdLevel(0) unchanged and always passes the fixed argument 0.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmTvManager

/**
 * GetUcdLevel Getter实现
 */
internal object UcdLevelGetter : () -> Int {
    override fun invoke(): Int {
        return GmTvManager.getUcdLevel(0)
    }
}
