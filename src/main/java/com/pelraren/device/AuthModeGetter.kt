/*
 * Reports whether auth mode is on by forwarding each call to DisplayManager.isAuthMode(), with
 * nothing cached.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/**
 * 认证模式
 * IsAuthMode Getter实现
 */
internal object AuthModeGetter : () -> Boolean {
    override fun invoke(): Boolean {
        return DisplayManager.isAuthMode()
    }
}
