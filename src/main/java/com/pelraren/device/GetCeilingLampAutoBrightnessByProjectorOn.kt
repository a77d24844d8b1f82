/*
 * Returns SystemManager's flag for ceiling lamp auto brightness by projector on, passed through
 * unchanged.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.SystemManager

internal object GetCeilingLampAutoBrightnessByProjectorOn : Function0<Boolean> {
    override fun invoke(): Boolean {
        return SystemManager.getCeilingLampAutoBrightnessByProjectorOn()
    }
}
