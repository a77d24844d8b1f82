/*
 * Writes two environment values through PelrarenCommonManager, in order: reboot_value to "1", then
 * update_reboot_first to "0".
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.PelrarenCommonManager

internal object PreRebootCommandAction : () -> Unit {

    override fun invoke() {
        PelrarenCommonManager.setEnvironment("reboot_value", "1")
        PelrarenCommonManager.setEnvironment("update_reboot_first", "0")
    }
}
