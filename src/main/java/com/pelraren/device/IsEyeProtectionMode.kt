/*
 * True only when the DLP lumens mode byte from DisplayManager equals 16.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

internal object IsEyeProtectionMode : () -> Boolean {
    override fun invoke(): Boolean {
        return DisplayManager.getDlpLumensMode() == 16.toByte()
    }
}
