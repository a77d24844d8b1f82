/*
 * Returns the setting config string from GimiCommonManager as is, possibly null.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.GimiCommonManager

internal object SettingConfigGetter : () -> String? {

    override fun invoke(): String? = GimiCommonManager.getSettingConfig()
}
