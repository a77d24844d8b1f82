/*
 * Returns the HDMI auto switch flag from SystemManager.getHDMIAutoSwitch, passed through
 * unchanged.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.SystemManager

internal object GetHdmiAutoSwitch : Function0<Boolean> {
    override fun invoke(): Boolean {
        return SystemManager.getHDMIAutoSwitch()
    }
}
