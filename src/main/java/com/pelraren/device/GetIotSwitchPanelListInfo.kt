/*
 * Returns SystemManager's IotSwitchPanelInfo array as is; its elements are nullable, so callers
 * must check each entry.
 */
package com.pelraren.device

import com.pelraren.device.bean.IotSwitchPanelInfo
import com.pelraren.gmuiapi.manager.SystemManager

internal object GetIotSwitchPanelListInfo : Function0<Array<IotSwitchPanelInfo?>> {
    override fun invoke(): Array<IotSwitchPanelInfo?> {
        return SystemManager.getIotSwitchPanelListInfo()
    }
}
