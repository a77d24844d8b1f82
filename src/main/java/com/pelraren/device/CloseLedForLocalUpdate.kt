package com.pelraren.device

import com.pelraren.gmuiapi.manager.PelrarenManager

/**
 * Turns the LED off by passing "0" to the PelrarenLedOnOff DLP command, with both extra arguments
 * null.
 */
internal object CloseLedForLocalUpdate : Function0<String?> {
    override fun invoke(): String? {
        return PelrarenManager.pelrarenDlp("PelrarenLedOnOff", "0", null, null)
    }
}
