/*
 * Returns DisplayManager.getProtectEye() unchanged, read fresh on every call with nothing cached.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/**
 * 护眼模式
 * GetProtectEye Getter实现
 */
internal object ProtectEyeGetter : () -> Boolean {
    override fun invoke(): Boolean {
        return DisplayManager.getProtectEye()
    }
}
