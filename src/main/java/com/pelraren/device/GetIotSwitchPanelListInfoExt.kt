/*
 * Returns SystemManager's IotSwitchPanelInfoExt array as is; its elements are nullable, so callers
 * must check each entry before use.
 */
package com.pelraren.device

import com.pelraren.device.bean.IotSwitchPanelInfoExt
import com.pelraren.gmuiapi.manager.SystemManager

internal object GetIotSwitchPanelListInfoExt : Function0<Array<IotSwitchPanelInfoExt?>> {
    override fun invoke(): Array<IotSwitchPanelInfoExt?> {
        return SystemManager.getIotSwitchPanelListInfoExt()
    }
}
