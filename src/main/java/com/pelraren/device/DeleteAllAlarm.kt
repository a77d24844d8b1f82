/*
 * Deletes all alarms through SystemManager and returns its Boolean result unchanged.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.SystemManager

internal object DeleteAllAlarm : Function0<Boolean> {
    override fun invoke(): Boolean {
        return SystemManager.deleteAllAlarm()
    }
}
