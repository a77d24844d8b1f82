/*
 * Returns the SystemUI config string from GimiCommonManager as is, possibly null.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.GimiCommonManager

internal object SystemUIConfigGetter : () -> String? {

    override fun invoke(): String? = GimiCommonManager.getSystemUIConfig()
}
