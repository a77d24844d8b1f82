/*
 * Sends analytics events to the Sensors Data SDK and prints any failure instead of throwing it to
 * the caller. Map-based calls become a JSONObject without their null values. They then go through
 * the JSONObject overload, which logs the event and hands it to the shared SDK instance. The
 * remaining methods each fix an event name and build its properties, such as the tab name for a
 * position or the action and context of a microphone permission popup.
 */
package com.pelraren.frame.base.track

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.utils.UniqueIDUtils
import org.json.JSONException
import org.json.JSONObject

object TrackManager {

    val screenShotMap :HashMap<String,Long> = HashMap()
    /**
     * Any exception from conversion or sending is only printed. A null map still sends the event,
     * with no properties.
     */
    fun track(eventName: String, properties: Map<String, Any?>?) {
        try {
            val jsonObject = convertToJSONObject(properties)
            track(eventName, jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the event name and properties under the TrackManager tag, then passes them unchanged to
     * the shared SDK instance. Errors are printed, not rethrown.
     */
    fun track(eventName: String, jsonObject: JSONObject) {
        try {
            LogUtils.dTag("TrackManager", "eventName = $eventName\nproperties = $jsonObject")
            SensorsDataAPI.sharedInstance().track(eventName, jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies each non-null entry into a new JSONObject and skips null values. A put that fails
     * drops only that key. A null or empty map yields an empty object.
     */
    private fun convertToJSONObject(properties: Map<String, Any?>?): JSONObject {
        val jsonObject = JSONObject()
        properties?.keys?.forEach { key ->
            val value = properties[key]
            if (value != null) {
                try {
                    jsonObject.put(key, value)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        return jsonObject
    }

    //事件名称： AppTopLevelTabPageView
    //属性
    //tab_name ：一级 tab 名称
    fun appTopLevelTabPageView(position: Int) {
        // Position 2 gives "device". Any position outside 0 to 4, such as 7 or -1, still sends the
        // event, with an empty tab_name.
        val tab = when (position) {
            0 -> "community"
            1 -> "video"
            2 -> "device"
            3 -> "mall"
            4 -> "my"
            else -> ""
        }
        val map: Map<String, Any> = mapOf("tab_name" to tab)
        track("AppTopLevelTabPageView", map)
    }
    // 事件名称： AppRatingPrompt
    //属性
    //action ：行为
    fun appRatingPrompt(action:String){
        val map = mapOf("action" to action)
        track("AppRatingPrompt",map)
    }

    // 事件名称 ： OneShotCurtainAlignment
    //    属性
    //    action：toast 气泡
    //    state：状态
    fun trackOneShotCurtainAlignmentOnToast(state: String){
        track("OneShotCurtainAlignment", mapOf("action" to "toast", "state" to state))
    }


    // 事件名称：AppMicPermissionPopup
    //属性
    //action:弹窗操作 枚举：popup:弹窗  goto_settings:去设置 decline:拒绝
    //context:枚举：rc_voice、im
    fun trackAppMicPermissionPopupRcVoicePopup(){
        trackAppMicPermissionPopup("popup","rc_voice")
    }
    fun trackAppMicPermissionPopupRcVoiceGotoSettings(){
        trackAppMicPermissionPopup("goto_settings","rc_voice")
    }
    fun trackAppMicPermissionPopupRcVoiceDecline(){
        trackAppMicPermissionPopup("decline","rc_voice")
    }
    fun trackAppMicPermissionPopupImPopup(){
        trackAppMicPermissionPopup("popup","im")
    }
    fun trackAppMicPermissionPopupImGotoSettings(){
        trackAppMicPermissionPopup("goto_settings","im")
    }
    fun trackAppMicPermissionPopupImDecline(){
        trackAppMicPermissionPopup("decline","im")
    }
    /**
     * The six public wrappers differ only in the action and context strings. Both session ids are
     * computed anew on each call: conn_session_id from getMobileUUID with the application
     * instance, remote_session_id from createMobileUUID.
     */
    private fun trackAppMicPermissionPopup(action:String,context:String){
        val map = mapOf(
            "action" to action,
            "context" to context,
            "conn_session_id" to UniqueIDUtils.getMobileUUID(App.instance),
            "remote_session_id" to UniqueIDUtils.createMobileUUID()
        )
        track("AppMicPermissionPopup", map)
    }

    //进入收藏页面的来源
    var trackEnterFavoritesPageFrom:String = ""

}
