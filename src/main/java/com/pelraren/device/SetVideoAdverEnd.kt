/*
 * Sends the videoAdvertEnd command through pelrarenCommon with empty arguments and returns its
 * reply string.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.PelrarenManager

internal object SetVideoAdverEnd : () -> String? {
    override fun invoke(): String? {
        return PelrarenManager.pelrarenCommon("videoAdvertEnd", "", "", "")
    }
}
