/*
 * Reports an AppClockInReminder tracking event to TrackManager, carrying the given action and
 * turn_on_method values.
 */
package com.pelraren.zhushou.set.track

import com.pelraren.frame.base.track.TrackManager

object TrackManagerSet {

    fun appClockInReminder(action: String, turn_on_method: String) {
        TrackManager.track(
            "AppClockInReminder", mapOf(
                "action" to action,
                "turn_on_method" to turn_on_method
            )
        )
    }
}
