/*
 * Keeps the notification switch and push registration id in process-wide fields, and reports both
 * as one SensorsData "AppPushStatus" event.
 */
package com.pelraren.jpush.track

import android.content.Context
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object TrackManagerJPush {
    /**
     * appPushStatus sends whatever these hold at call time, so set both before calling it.
     */
    var isOpenpush: Boolean = false
    var registrationId = ""//用户推送设备id

    /**
     * 更新APP通知开关与推送id数据
     * @param context Context
     */
    fun appPushStatus(context: Context) {
        val trackMap = JSONObject()

        trackMap.put("is_notification_enabled", isOpenpush)
        trackMap.put("jpush_registration_id", registrationId)
        SensorsDataAPI.sharedInstance().track("AppPushStatus", trackMap)
    }
}
