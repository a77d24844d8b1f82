/*
 * Builds analytics events for the device page, remote control, connection, networking, accessory
 * kits, light control and permission checks, and hands each one to TrackManager.track as an event
 * name plus a key-value map. Most public methods fix an action string and delegate to a private
 * builder for one event name. Each builder always writes a few keys and adds the optional ones
 * only when they are given. Device, network and user values are read from DeviceManager,
 * NetworkUtils, BleManager and App at the moment an event is built, through the getters at the end
 * of the object. Several public var fields carry context between calls: a screen sets previous
 * mode settings, kit serial numbers, session ids or source pages, and the matching track method
 * later reads them without resetting them.
 */
package com.pelraren.zhushou.devices.track

import android.Manifest
import com.google.gson.Gson
import com.pelraren.api.model.device.RecommendAccessoryBean
import com.pelraren.control.bluetooth.BleManager
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.CurrentGMDeviceExt
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.NetworkUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.track.TrackManager
import com.pelraren.frame.base.utils.UniqueIDUtils
import com.pelraren.permissionx.PermissionX
import com.pelraren.utils.ext.launchIO
import com.pelraren.zhushou.devices.fittings.FittingsManager
import kotlinx.coroutines.MainScope

/**
 * Because this is an object, every context var below is a single process-wide value. A value set
 * by one screen stays in effect for every later event that reads it until some caller overwrites
 * it.
 */
object TrackManagerDevice {
    /**
     * A caller can pass either constant as the scenario argument of the two
     * FittingsPromoAfterBinding methods, which copy it into the event unchanged.
     */
    const val TRACK_FITTINGS_PROMO_AFTER_BINDING_BINDING = "binding"
    const val TRACK_FITTINGS_PROMO_AFTER_BINDING_CONNECT = "connect"

    /**
     * These four entry points each fix a category and type pair for the TvRemoteTrace event. Only
     * trackTcpErrTrace passes a code and message, and only trackScreenShotTrace passes a timing
     * map, which it reads from TrackManager.screenShotMap at call time.
     */
    fun trackNotFoundDevicesTrace() {
        trackTvRemoteTrace("function", "not_found_devices")
    }

    fun trackConnectFailedTrace() {
        trackTvRemoteTrace("connect", "connect_failed")
    }

    fun trackTcpErrTrace(code: String?, message: String?) {
        trackTvRemoteTrace("connect", "tcpError", code = code, err_message = message)
    }

    fun trackScreenShotTrace() {
        trackTvRemoteTrace(
            "function",
            "screen_shot",
            screen_shot_time = TrackManager.screenShotMap
        )
    }

    /**
     * 遥控连接诊断轨迹
     */
    private fun trackTvRemoteTrace(
        category: String,
        type: String,
        code: String? = null,
        err_message: String? = null,
        screen_shot_time: Map<String, Long>? = null
    ) {
        // Reporting stops only when enabled is exactly 0. If deviceConfig or traceIdConfig is
        // null, the ?. chain yields null, null == 0 is false, and the event is still sent. Any
        // value other than 0 also lets it through.
        if (App.globalInstance.deviceConfig?.traceIdConfig?.enabled == 0) return
        // A null or empty uid ends the call before any map is built, so no TvRemoteTrace event is
        // sent while no user is signed in.
        if (getUserId().isEmpty()) return

        // The map accepts null values, so a getter that returns null is stored as a null entry
        // rather than being dropped.
        val params = mutableMapOf<String, Any?>()
        params["category"] = category
        params["type"] = type
        params["ping_state"] = getPingState()
        params["local_devices"] = getLocalDevices()
        // getIodDevices returns text such as {tv1=1, lamp=0}, and replacing every = gives {tv1:1,
        // lamp:0}. The replace runs over the whole string, so an = inside a device key is turned
        // into : as well.
        params["iot_devices"] = getIodDevices().replace("=", ":")
        params["bind_devices"] = getBindDevices()
        params["network_type"] = NetworkUtils.getNetworkTypeStringV2()
        params["is_bluetooth_on"] = BleManager.isBluetoothOn() // 是否开始蓝牙
        params["is_hotspot_on"] = NetworkUtils.isWifiApEnabled() // 是否开始热点
        // The string template turns a null address into the four-letter text null instead of
        // leaving a null entry.
        params["ip_addr"] = "${NetworkUtils.getIPAddress(true)}" // ip地址
        // ping_host comes from DeviceManager.getConnectIp, but ping_state is looked up by
        // DeviceManager.currentDevice.ip, so the two fields can describe different addresses.
        params["ping_host"] = getDeviceIp()
        params["ping_state"] = getPingState() // ping 状态
        params["ssid"] = NetworkUtils.getWifiName() // wifi 的名字
        params["subnet_mask"] = NetworkUtils.getNetMask(App.instance) //子网掩码
        params["uid"] = getUserId()
        params["device_pid"] = getDevicePid()
        // This is the lazily created id shared with DeviceConnectV2, so every trace and connect
        // event from one app process carries the same trace_id.
        params["trace_id"] = getTraceId()
        // Only trackScreenShotTrace supplies this map, and it is added only when it is neither
        // null nor empty.
        if (screen_shot_time?.isNotEmpty() == true) {
            params["screen_shot_time"] = screen_shot_time
        }

        // A null or empty code is left out. The same applies to err_message.
        if (code?.isNotEmpty() == true) {
            params["code"] = code
        }

        // This builder drops empty strings as well as nulls, unlike trackDevicePageClickV2, which
        // drops only nulls. For example, trackTcpErrTrace("", "x") sends err_message but no code
        // key.
        if (err_message?.isNotEmpty() == true) {
            params["err_message"] = err_message
        }
        TrackManager.track("TvRemoteTrace", params)
    }

    /**
     * 点击视频
     */
    fun trackClickVideo(
        name: String,
        id: String,
        category: String? = null
    ) {
        // The video and history clicks send the same three resource fields and differ only in the
        // action. A null category leaves resource_category out of the event.
        trackDevicePageClickV2(
            action = "click_video",
            resource_name = name,
            resource_id = id,
            resource_category = category
        )
    }

    /**
     * 点击历史记录
     */
    fun trackClickHistory(
        name: String,
        id: String,
        category: String? = null
    ) {
        trackDevicePageClickV2(
            action = "history",
            resource_name = name,
            resource_id = id,
            resource_category = category
        )
    }

    /**
     * 进入收藏页
     */
    fun trackEnterFavoritesPage() {
        trackDevicePageClickV2(action = "enter_favorites_page")
    }

    /**
     * 添加到收藏
     */
    fun trackAddToFavoritesPage() {
        trackDevicePageClickV2(action = "add_to_favorites")
    }

    /**
     * Both the package and the display name are sent. An empty string is still written, because
     * trackDevicePageClickV2 leaves out only null arguments.
     */
    fun trackLaunchApp(pkg: String, name: String) {
        trackDevicePageClickV2(action = "launch_app", pkg_name = pkg, app_name = name)
    }

    fun trackAllApps() {
        trackDevicePageClickV2(action = "all_apps")
    }

    fun trackConnectDevice() {
        trackDevicePageClickV2(action = "connect_device")
    }

    fun trackClickDeviceName() {
        trackDevicePageClickV2(action = "device_name")
    }

    fun trackManageDevice() {
        trackDevicePageClickV2(action = "manage_device")
    }

    fun trackBtNetwork() {
        trackDevicePageClickV2(action = "bluetooth_networking")
    }

    fun trackElectronicInstructionPage() {
        trackDevicePageClickV2(action = "electronic_instruction_page")
    }

    fun trackClickHelp() {
        trackDevicePageClickV2(action = "troubleshooting")
    }

    fun trackBtPowerOn() {
        trackDevicePageClickV2(action = "bluetooth_power_on")
    }

    fun trackBtRemote() {
        trackDevicePageClickV2(action = "bluetooth_rc")
    }

    fun trackChildMode() {
        trackDevicePageClickV2(action = "child_mode")
    }


    fun trackLaunchRemoteControl() {
        trackDevicePageClickV2(action = "remote_control")
    }

    fun trackLaunchApps() {
        trackDevicePageClickV2(action = "apps")
    }

    fun trackLaunchAllTool() {
        trackDevicePageClickV2(action = "all_tools")
    }

    fun trackLaunchAllToolV2() {
        trackDevicePageClickV2(action = "all_toolsV2")
    }

    /**
     * This takes any tool name. The fixed wrappers below send the same launch_tool action with a
     * preset tool_button value.
     */
    fun trackLaunchTool(toolName: String) {
        trackDevicePageClickV2(action = "launch_tool", tool_button = toolName)
    }

    fun trackLightControl() {
        trackDevicePageClickV2(action = "light_control")
    }

    fun trackProjectionControl() {
        trackDevicePageClickV2(action = "projection_control")
    }

    fun trackLaunchRemoteTool() {
        trackDevicePageClickV2(action = "launch_tool", tool_button = "remote_control")
    }

    fun trackLaunchVoiceTool() {
        trackDevicePageClickV2(action = "launch_tool", tool_button = "voice_search")
    }

    fun trackLaunchMirrorTool() {
        trackDevicePageClickV2(action = "launch_tool", tool_button = "mirror")
    }

    fun trackLaunchScaleTool() {
        trackDevicePageClickV2(action = "launch_tool", tool_button = "scale")
    }

    fun trackLaunchAutoFocusTool() {
        trackDevicePageClickV2(action = "launch_tool", tool_button = "auto_focus")
    }

    fun trackLaunchSendFileTool() {
        trackDevicePageClickV2(action = "launch_tool", tool_button = "send_file_to_tv")
    }

    fun trackLaunchScreenshotsTool() {
        trackDevicePageClickV2(action = "launch_tool", tool_button = "screenshots")
    }

    fun trackLaunchLocalSourceTool() {
        trackDevicePageClickV2(action = "launch_tool", tool_button = "local_source")
    }

    fun trackLaunchSetFocusTool() {
        trackDevicePageClickV2(action = "launch_tool", tool_button = "set_focus")
    }

    fun trackLaunchMusicModeTool() {
        trackDevicePageClickV2(action = "launch_tool", tool_button = "music_mode")
    }

    fun trackLaunchCleanMemoryTool() {
        trackDevicePageClickV2(action = "launch_tool", tool_button = "clean_memory")
    }

    fun trackLaunchAKTool() {
        trackDevicePageClickV2(action = "launch_tool", tool_button = "ak")
    }

    fun trackLaunchCurtainAlignmentTool() {
        trackDevicePageClickV2(action = "launch_tool", tool_button = "one_shot_curtain_alignment")
    }

    fun trackLaunchAllSettingTool() {
        trackDevicePageClickV2(action = "launch_tool", tool_button = "all_setting")
    }

    /**
     * Volume and brightness are sent as their own actions with no tool_button, unlike the
     * launch_tool wrappers around them.
     */
    fun trackVolumeTool() {
        trackDevicePageClickV2(action = "ajust_volume")
    }

    fun trackBrightnessTool() {
        trackDevicePageClickV2(action = "adjust_brightness")
    }

    fun trackLaunchGimiWallTool() {
        trackDevicePageClickV2(action = "launch_tool", tool_button = "gimi_wall")
    }

    fun trackLaunchWallLevelingTool() {
        trackDevicePageClickV2(action = "launch_tool", tool_button = "wall_leveling")
    }

    fun trackLaunchHealthTool() {
        trackDevicePageClickV2(action = "launch_tool", tool_button = "health")
    }

    fun trackChangeBrightMode(curr_mode_setting: String, bright: Int, red: Int, green: Int, blue: Int) {
        // The before state comes entirely from the trackChange* fields, which callers must set
        // beforehand. This method never updates them, so unless the caller writes the new values
        // back, the next change reports the same before state again.
        val before = mapOf(
            "mode" to "亮度",
            "profile" to trackChangeModePrevModeSetting,
            "brightness" to trackChangeBrightModePrevBright,
            "red" to trackChangeBrightModePrevRed,
            "green" to trackChangeBrightModePrevGreen,
            "blue" to trackChangeBrightModePrevBlue,
        )

        val after = mapOf(
            "mode" to "亮度",
            "profile" to curr_mode_setting,
            "brightness" to bright,
            "red" to red,
            "green" to green,
            "blue" to blue
        )

        // mapOf keeps insertion order and Gson writes maps in iteration order. For profile P,
        // brightness 50 and colours 0, the result reads
        // {"mode":"亮度","profile":"P","brightness":50,"red":0,"green":0,"blue":0}.
        trackDevicePageClickV2(
            action = "change_mode",
            prev_mode_setting = Gson().toJson(before),
            curr_mode_setting = Gson().toJson(after)
        )
    }

    /**
     * This works like the brightness variant but records only mode and profile. The before profile
     * comes from trackChangeModePrevModeSetting, which is shared by all three mode-change methods.
     */
    fun trackChangeEffectsMode(curr_mode_setting: String) {
        val before = mapOf(
            "mode" to "音效",
            "profile" to trackChangeModePrevModeSetting
        )

        val after = mapOf(
            "mode" to "音效",
            "profile" to curr_mode_setting
        )
        trackDevicePageClickV2(
            action = "change_mode",
            prev_mode_setting = Gson().toJson(before),
            curr_mode_setting = Gson().toJson(after)
        )
    }

    /**
     * Because the previous profile field is shared with the effects and brightness methods, the
     * caller must load it with the picture profile before this call. Otherwise the before JSON
     * shows whatever another mode last stored.
     */
    fun trackChangePictureMode(curr_mode_setting: String) {
        val before = mapOf(
            "mode" to "图像",
            "profile" to trackChangeModePrevModeSetting
        )

        val after = mapOf(
            "mode" to "图像",
            "profile" to curr_mode_setting
        )

        trackDevicePageClickV2(
            action = "change_mode",
            prev_mode_setting = Gson().toJson(before),
            curr_mode_setting = Gson().toJson(after)
        )
    }

    fun trackMyKits(isConnect: Boolean, sn: String, isSound: Boolean) {
        // When FittingsManager has no record for the serial number, let does not run and no event
        // is sent.
        FittingsManager.getFittingsInfo(sn)?.let {
            // kits_num is sent only for sound kits, using the value a caller last stored in
            // trackKitsControlDetailPageKitsNum. For other kits, null makes trackDevicePageClickV2
            // omit the key.
            val sum = if (isSound) {
                trackKitsControlDetailPageKitsNum
            } else {
                null
            }
            trackDevicePageClickV2(
                action = "my_kits",
                kits_state = if (isConnect) "connected" else "disconnected",
                kits_sku_sn = sn,
                kits_sku_name = it.fittingsSku,
                kits_spu_name = it.fittingsSpu,
                kits_num = sum
            )
        }
    }

    fun trackTaskCenterButton() {
        trackDevicePageClickV2(action = "task_center")
    }

    /**
     * Every DevicePageClickV2 event carries the feature-list flag, the product name and the
     * action. All other parameters are optional, and each is written only when the caller supplies
     * it.
     */
    private fun trackDevicePageClickV2(
        action: String,
        prev_mode_setting: String? = null,
        tool_button: String? = null,
        pkg_name: String? = null,
        app_name: String? = null,
        resource_category: String? = null,
        resource_name: String? = null,
        resource_id: String? = null,
        curr_mode_setting: String? = null,
        kits_state: String? = null,
        kits_sku_sn: String? = null,
        kits_sku_name: String? = null,
        kits_spu_name: String? = null,
        kits_num: String? = null
    ) {
        val params = mutableMapOf<String, Any?>()
        // Both values are read from DeviceManager when the event is built, so they describe
        // whichever device is current at that moment, or "" for the product name when there is
        // none.
        params["is_featurelist_device"] = isFeature()
        params["device_product_name"] = getPelrarenProductName()
        params["action"] = action

        // Each optional field below is checked only for null. An empty string, for example
        // resource_name = "", is still sent as an empty value.
        if (prev_mode_setting != null) {
            params["prev_mode_setting"] = prev_mode_setting
        }

        if (tool_button != null) {
            params["tool_button"] = tool_button
        }

        if (pkg_name != null) {
            params["pkg_name"] = pkg_name
        }

        if (app_name != null) {
            params["app_name"] = app_name
        }

        if (resource_category != null) {
            params["resource_category"] = resource_category
        }

        if (resource_name != null) {
            params["resource_name"] = resource_name
        }

        if (resource_id != null) {
            params["resource_id"] = resource_id
        }

        if (curr_mode_setting != null) {
            params["curr_mode_setting"] = curr_mode_setting
        }

        if (kits_state != null) {
            params["kits_state"] = kits_state
        }

        if (kits_sku_sn != null) {
            params["kits_sku_sn"] = kits_sku_sn
        }

        if (kits_sku_name != null) {
            params["kits_sku_name"] = kits_sku_name
        }

        if (kits_spu_name != null) {
            params["kits_spu_name"] = kits_spu_name
        }

        if (kits_num != null) {
            params["kits_num"] = kits_num
        }

        TrackManager.track("DevicePageClickV2", params)

    }

    /**
     * These five fields hold the state before a mode change, and trackChangeBrightMode,
     * trackChangeEffectsMode and trackChangePictureMode read them. Only callers outside these
     * methods write them; the defaults are "" and 0 until then.
     */
    var trackChangeModePrevModeSetting = ""
    var trackChangeBrightModePrevBright = 0
    var trackChangeBrightModePrevRed = 0
    var trackChangeBrightModePrevGreen = 0
    var trackChangeBrightModePrevBlue = 0


    /**
     * 我的套件->向上移动
     */
    fun trackKitsControlDetailPageCurtainRaise() {
        // Each curtain method looks up the stored curtain serial number. If FittingsManager
        // returns nothing, the SKU and SPU names are sent as empty strings, but the event is still
        // sent.
        val dataInfo = FittingsManager.getFittingsInfo(trackKitsControlDetailPageCurtainSn)
        trackKitsControlDetailPage(
            "curtain_raise",
            trackKitsControlDetailPageCurtainSn,
            dataInfo?.fittingsSku ?: "",
            dataInfo?.fittingsSpu ?: ""
        )
    }

    /**
     * Callers must set this before any curtain event. An unset value sends kits_sku_sn as "" and
     * looks up info for an empty serial number.
     */
    var trackKitsControlDetailPageCurtainSn = ""

    /**
     * 我的套件->向下移动
     */
    fun trackKitsControlDetailPageCurtainDown() {
        val dataInfo = FittingsManager.getFittingsInfo(trackKitsControlDetailPageCurtainSn)
        trackKitsControlDetailPage(
            "curtain_down",
            trackKitsControlDetailPageCurtainSn,
            dataInfo?.fittingsSku ?: "",
            dataInfo?.fittingsSpu ?: ""
        )
    }

    /**
     * 我的套件->智能电动幕布-动画过渡开关
     */
    fun trackKitsControlDetailPageCurtainAnimationSwitch(status: String) {
        val dataInfo = FittingsManager.getFittingsInfo(trackKitsControlDetailPageCurtainSn)
        // status fills the fifth positional parameter of trackKitsControlDetailPage, which is
        // status, so it reaches the event under the key status.
        trackKitsControlDetailPage(
            "curtain_animation_switch",
            trackKitsControlDetailPageCurtainSn,
            dataInfo?.fittingsSku ?: "",
            dataInfo?.fittingsSpu ?: "",
            status
        )
    }

    /**
     * 我的套件->智能电动幕布-固件升级
     */
    fun trackKitsControlDetailPageCurtainVersionUpdate() {
        val dataInfo = FittingsManager.getFittingsInfo(trackKitsControlDetailPageCurtainSn)
        trackKitsControlDetailPage(
            "curtain_version_update",
            trackKitsControlDetailPageCurtainSn,
            dataInfo?.fittingsSku ?: "",
            dataInfo?.fittingsSpu ?: ""
        )
    }

    /**
     * 我的套件->音响-音效切换
     */
    fun trackKitsControlDetailPageSpeakerEqSwitch(
        curr_mode_setting: String,
        isSky: Boolean? = null,
        is3d: Boolean? = null
    ) {
        // Every before value comes from stored fields. The sky and 3D flags are turned into the
        // text ON or OFF, and the default false gives OFF.
        val before = mapOf(
            "mode" to "音效",
            "profile" to trackKitsControlDetailPagePrevModeSetting,
            "天空音效" to if (trackKitsControlDetailPagePrevModeSettingIsSky) "ON" else "OFF",
            "3D音效" to if (trackKitsControlDetailPagePrevModeSettingIs3d) "ON" else "OFF"
        )

        // A null flag means unchanged, so the stored previous value is repeated. For example, with
        // a stored sky flag of true, isSky = null gives ON and isSky = false gives OFF.
        val after = mapOf(
            "mode" to "音效",
            "profile" to curr_mode_setting,
            "天空音效" to
                    if (isSky == null) {
                        if (trackKitsControlDetailPagePrevModeSettingIsSky) "ON" else "OFF"
                    } else {
                        if (isSky) "ON" else "OFF"
                    },
            "3D音效" to if (is3d == null) {
                if (trackKitsControlDetailPagePrevModeSettingIs3d) "ON" else "OFF"
            } else {
                if (is3d) "ON" else "OFF"
            }
        )

        // Speaker events look up trackKitsControlDetailPageSoundSn instead of the curtain serial
        // number. Both serial numbers are kept side by side, so curtain and speaker events can
        // report different kits.
        val dataInfo = FittingsManager.getFittingsInfo(trackKitsControlDetailPageSoundSn)

        // The stored kit count is passed on every speaker event. If it was never set it stays "",
        // which is non-null and so is still sent.
        trackKitsControlDetailPage(
            "speaker_eq_switch",
            trackKitsControlDetailPageSoundSn,
            dataInfo?.fittingsSku ?: "",
            dataInfo?.fittingsSpu ?: "",
            prev_mode_setting = Gson().toJson(before),
            curr_mode_setting = Gson().toJson(after),
            kits_num = trackKitsControlDetailPageKitsNum
        )
    }

    /**
     * 我的套件->琉璃回音壁-首次开机配置
     */
    fun trackKitsControlDetailPageSpeakerFirstTimeSetting(status: String) {
        val dataInfo = FittingsManager.getFittingsInfo(trackKitsControlDetailPageSoundSn)
        // status is the fifth positional argument, and kits_num is named because prev_mode_setting
        // and curr_mode_setting lie between them.
        trackKitsControlDetailPage(
            "speaker_first_time_setting",
            trackKitsControlDetailPageSoundSn,
            dataInfo?.fittingsSku ?: "",
            dataInfo?.fittingsSpu ?: "",
            status,
            kits_num = trackKitsControlDetailPageKitsNum
        )
    }

    /**
     * 我的套件->琉璃回音壁-开机常规配置
     */
    fun trackKitsControlDetailPageSpeakerRegularSetting(status: String) {
        val dataInfo = FittingsManager.getFittingsInfo(trackKitsControlDetailPageSoundSn)
        trackKitsControlDetailPage(
            "speaker_regular_setting",
            trackKitsControlDetailPageSoundSn,
            dataInfo?.fittingsSku ?: "",
            dataInfo?.fittingsSpu ?: "",
            status,
            kits_num = trackKitsControlDetailPageKitsNum
        )
    }

    /**
     * 我的套件->琉璃回音壁-固件升级
     */
    fun trackKitsControlDetailPageSpeakerVersionUpdate() {
        val dataInfo = FittingsManager.getFittingsInfo(trackKitsControlDetailPageSoundSn)
        trackKitsControlDetailPage(
            "speaker_version_update",
            trackKitsControlDetailPageSoundSn,
            dataInfo?.fittingsSku ?: "",
            dataInfo?.fittingsSpu ?: "",
            kits_num = trackKitsControlDetailPageKitsNum
        )
    }

    // 天空音效
    var trackKitsControlDetailPagePrevModeSettingIsSky = false

    // 3D音效
    var trackKitsControlDetailPagePrevModeSettingIs3d = false

    // 改变前的音效
    var trackKitsControlDetailPagePrevModeSetting = ""

    // 琉璃电视音响ssn
    var trackKitsControlDetailPageSoundSn = ""

    // 套件数量
    var trackKitsControlDetailPageKitsNum = ""

    /**
     * The action and the three kit fields are always written, even when null, because the map
     * accepts null values. status, the mode settings and kits_num are added only when non-null.
     */
    private fun trackKitsControlDetailPage(
        action: String,
        kits_sku_sn: String?,
        kits_sku_name: String?,
        kits_spu_name: String?,
        status: String? = null,
        prev_mode_setting: String? = null,
        curr_mode_setting: String? = null,
        kits_num: String? = null
    ) {
        val params = mutableMapOf<String, Any?>()
        params["action"] = action
        params["kits_sku_sn"] = kits_sku_sn
        params["kits_sku_name"] = kits_sku_name
        params["kits_spu_name"] = kits_spu_name

        status?.let {
            params["status"] = it
        }

        prev_mode_setting?.let {
            params["prev_mode_setting"] = it
        }

        curr_mode_setting?.let {
            params["curr_mode_setting"] = it
        }

        kits_num?.let {
            params["kits_num"] = it
        }

        TrackManager.track("KitsControlDetailPage", params)

    }

    fun trackSharedDeviceVerify(
        state: Int,
        action: String
    ) {
        // state and action go into the event unchanged, with no device or user fields added.
        val params = mutableMapOf<String, Any?>()
        params["state"] = state
        params["action"] = action

        TrackManager.track("SharedDeviceVerify", params)
    }

    /**
     * 多网接收轨迹埋点。
     */
    fun trackMirrorCrossConnect(
        tcp_cross_projection: Boolean? = null,
        dlna_cross_network: Boolean? = null
    ) {
        // Both flags are optional. A call with neither one still sends a MirrorCrossConnect event
        // with an empty map.
        val params = mutableMapOf<String, Any?>()

        tcp_cross_projection?.let {
            params["tcp_cross_projection"] = it
        }

        dlna_cross_network?.let {
            params["dlna_cross_network"] = it
        }

        TrackManager.track("MirrorCrossConnect", params)
    }

    /**
     * "enter"
     */
    fun trackEnterLightControl() {
        trackLightControlPage("enter")
    }

    /**
     * "switch_on"
     */
    fun trackLightSwitchOn() {
        trackLightControlPage("switch_on")
    }

    /**
     * "switch_off"
     */
    fun trackLightSwitchOff() {
        trackLightControlPage("switch_off")
    }

    /**
     * "diy_setting"
     */
    fun trackSetBrightnessTemp(
        brightFrom: String,
        brightTo: String,
        lightFrom: String,
        lightTo: String
    ) {
        // Arguments are positional in the builder's order. Both mode values are fixed, brightFrom
        // and brightTo fill brightness_from and brightness_to, and lightFrom and lightTo fill
        // light_temp_from and light_temp_to.
        trackLightControlPage(
            "diy_setting",
            "自定义",
            "自定义",
            brightFrom,
            brightTo,
            lightFrom,
            lightTo
        )
    }

    /**
     * "mode_adjust"
     */
    fun trackSetMode(from: String, to: String) {
        // Only the mode pair is given here, so the brightness and temperature keys are left out of
        // the event.
        trackLightControlPage("mode_adjust", from, to)
    }

    /**
     * Apart from action, each key is written only when its argument is non-null. The wrappers
     * above choose which groups appear.
     */
    private fun trackLightControlPage(
        action: String,
        mode_from: String? = null,
        mode_to: String? = null,
        brightness_from: String? = null,
        brightness_to: String? = null,
        light_temp_from: String? = null,
        light_temp_to: String? = null
    ) {
        val params = mutableMapOf<String, Any?>()
        params["action"] = action

        mode_from?.let {
            params["mode_from"] = it
        }

        mode_to?.let {
            params["mode_to"] = it
        }

        brightness_from?.let {
            params["brightness_from"] = it
        }

        brightness_to?.let {
            params["brightness_to"] = it
        }

        light_temp_from?.let {
            params["light_temp_from"] = it
        }

        light_temp_to?.let {
            params["light_temp_to"] = it
        }

        TrackManager.track("LightControlPage", params)
    }

    fun trackSharedDevicePage(
        state: Int,
        shared_method: String,
        share_id: String,
        device_pid: String,
        device_model: String,
        uid: String? = null
    ) {
        // All five identifying fields are always sent, and uid is added only when a caller passes
        // one.
        val params = mutableMapOf<String, Any?>()
        params["state"] = state
        params["shared_method"] = shared_method
        params["share_id"] = share_id
        params["device_pid"] = device_pid
        params["device_model"] = device_model

        uid?.let {
            params["uid"] = it
        }

        TrackManager.track("SharedDevicePage", params)
    }

    /**
     * "enter"
     */
    fun trackOneShotCurtainAlignmentEnter() {
        trackOneShotCurtainAlignment("enter")
    }

    /**
     * "next"
     */
    fun trackOneShotCurtainAlignmentNext() {
        trackOneShotCurtainAlignment("next")
    }

    /**
     * "shot"
     */
    fun trackOneShotCurtainAlignmentOnShot() {
        trackOneShotCurtainAlignment("shot")
    }

    /**
     * None of the three wrappers above passes state, so their events carry only action.
     */
    private fun trackOneShotCurtainAlignment(action: String, state: String? = null) {
        val params = mutableMapOf<String, Any?>()
        params["action"] = action
        state?.let {
            params["state"] = it
        }

        TrackManager.track("OneShotCurtainAlignment", params)
    }

    /**
     * This overload has the same name as the no-argument trackElectronicInstructionPage, but it
     * sends a separate ElectronicInstructionPage event with platform and model instead of a
     * DevicePageClickV2 click.
     */
    fun trackElectronicInstructionPage(
        platform: String,
        model: String,
        action: String? = null
    ) {
        val params = mutableMapOf<String, Any?>()
        params["platform"] = platform
        params["model"] = model

        action?.let {
            params["action"] = it
        }

        TrackManager.track("ElectronicInstructionPage", params)
    }

    /**
     * 设备管理器
     */
    fun trackManageDevicePageEnter() {
        // The enter event is the only one that sends counts. It sends device_pid as the current
        // device's sn and takes the sizes of DeviceManager.userBindDevices and userSharedDevices
        // at call time.
        trackManageDevicePage(
            "enter", getDevicePid(),
            DeviceManager.userBindDevices.size, DeviceManager.userSharedDevices.size
        )
    }

    fun trackManageDevicePageSwitch(sn: String) {
        // The remaining actions pass the caller's serial number as device_pid and send no counts.
        trackManageDevicePage("switch", sn)
    }

    var trackManageDevicePageShareOwnedDeviceSn = ""
    fun trackManageDevicePageShareOwnedDevice(sharingMethod: String, shareId: String) {
        // The serial number comes from trackManageDevicePageShareOwnedDeviceSn, so a caller must
        // set it before this call. Only sharing method and share id are passed as arguments.
        trackManageDevicePage(
            "share_owned_device",
            trackManageDevicePageShareOwnedDeviceSn,
            sharing_method = sharingMethod,
            share_id = shareId
        )
    }

    fun trackManageDevicePageUnbindOwnedDevice(sn: String) {
        trackManageDevicePage("unbind_owned_device", sn)
    }

    fun trackManageDevicePageDeleteSharedDevice(sn: String) {
        trackManageDevicePage("delete_shared_device", sn)
    }

    fun trackManageDevicePageManageSharingDevice(sn: String, numOfSharingPpl: Int) {
        trackManageDevicePage(
            "manage_sharing_device",
            sn,
            num_of_sharing_ppl = numOfSharingPpl
        )
    }

    fun trackManageDevicePageStopSharing(sn: String) {
        trackManageDevicePage("stop_sharing", sn)
    }

    private fun trackManageDevicePage(
        action: String, device_pid: String, num_of_bound_device: Int? = null,
        num_of_shared_device: Int? = null, sharing_method: String? = null,
        share_id: String? = null, num_of_sharing_ppl: Int? = null
    ) {
        val params = mutableMapOf<String, Any?>()
        // uid is read for each event and becomes "" when no user is signed in. Unlike
        // TvRemoteTrace, ManageDevicePage events are still sent without a user.
        params["uid"] = App.globalInstance.user?.uid ?: ""
        params["action"] = action
        params["device_pid"] = device_pid

        num_of_bound_device?.let {
            params["num_of_bound_device"] = it
        }

        num_of_shared_device?.let {
            params["num_of_shared_device"] = it
        }

        sharing_method?.let {
            params["sharing_method"] = it
        }

        share_id?.let {
            params["share_id"] = it
        }

        num_of_sharing_ppl?.let {
            params["num_of_sharing_ppl"] = it
        }

        TrackManager.track("ManageDevicePage", params)
    }

    /**
     * "poweroff_cancel"
     */
    fun trackDevicePageTopScreenPowerOpPowerOffCancel() {
        trackDevicePageTopScreenPowerOp("poweroff_cancel")
    }

    /**
     * "poweroff_confirm"
     */
    fun trackDevicePageTopScreenPowerOpPowerOffConfirm() {
        trackDevicePageTopScreenPowerOp("poweroff_confirm")
    }

    /**
     * "restart_confirm"
     */
    fun trackDevicePageTopScreenPowerOpRestartConfirm() {
        trackDevicePageTopScreenPowerOp("restart_confirm")
    }

    /**
     * "cancel_timing_off"
     */
    fun trackDevicePageTopScreenPowerOpCancelTimingOff() {
        // Only this action sends remain_time. It is DeviceManager.shutDownTime() divided by 1000,
        // written into a string template.
        trackDevicePageTopScreenPowerOp("cancel_timing_off", "${DeviceManager.shutDownTime() / 1000}")
    }

    /**
     * "cancel_timing_off_cancel"
     */
    fun trackDevicePageTopScreenPowerOpCancelTimingOffCancel() {
        trackDevicePageTopScreenPowerOp("cancel_timing_off_cancel")
    }

    /**
     * "cancel_timing_off_confirm"
     */
    fun trackDevicePageTopScreenPowerOpCancelTimingOffConfirm() {
        trackDevicePageTopScreenPowerOp("cancel_timing_off_confirm")
    }

    /**
     * "poweroff_click"
     */
    fun trackDevicePageTopScreenPowerOpPowerOffClick() {
        trackDevicePageTopScreenPowerOp("poweroff_click")
    }

    /**
     * "screen_off_click"
     */
    fun trackDevicePageTopScreenPowerOpScreenOffClick() {
        trackDevicePageTopScreenPowerOp("screen_off_click")
    }

    /**
     * "screen_off_cancel"
     */
    fun trackDevicePageTopScreenPowerOpScreenOffCancel() {
        trackDevicePageTopScreenPowerOp("screen_off_cancel")
    }

    /**
     * "screen_off_confirm"
     */
    fun trackDevicePageTopScreenPowerOpScreenOffConfirm() {
        trackDevicePageTopScreenPowerOp("screen_off_confirm")
    }

    /**
     * "screen_on"
     */
    fun trackDevicePageTopScreenPowerOpScreenOn() {
        trackDevicePageTopScreenPowerOp("screen_on")
    }

    /**
     * "wake_from_sleep"
     */
    fun trackDevicePageTopScreenWakeFromSleep() {
        trackDevicePageTopScreenPowerOp("wake_from_sleep")
    }

    private fun trackDevicePageTopScreenPowerOp(
        action: String,
        remain_time: String? = null
    ) {
        val params = mutableMapOf<String, Any?>()
        params["action"] = action
        // remain_time is left out whenever it is null, so every other power action sends only its
        // action string.
        remain_time?.let {
            params["remain_time"] = it
        }

        TrackManager.track("DevicePageTopScreenPowerOp", params)
    }

    /**
     * "start_broadcasting"
     */
    fun trackAppTurnOnProjectorViaBTStart() {
        // The start and end events both read the device name, pid and product name at their own
        // call time, so the two events can carry different values if the current device changes in
        // between.
        trackAppTurnOnProjectorViaBT(
            "start_broadcasting", getDeviceName(),
            getDevicePid(), getPelrarenProductName()
        )
    }

    /**
     * "projector_detected"
     */
    fun trackAppTurnOnProjectorViaBTEnd() {
        trackAppTurnOnProjectorViaBT(
            "projector_detected", getDeviceName(),
            getDevicePid(), getPelrarenProductName()
        )
    }

    private fun trackAppTurnOnProjectorViaBT(
        action: String,
        device_name: String,
        device_pid: String,
        device_model: String
    ) {
        // The map is built directly, so all four keys are always present.
        TrackManager.track(
            "AppTurnOnProjectorViaBT", mapOf(
                "action" to action, "device_name" to device_name, "device_pid" to device_pid,
                "device_model" to device_model
            )
        )
    }

    /**
     * "connected"
     */
    fun trackBluetoothRCConnectionConnected() {
        trackBluetoothRCConnection("connected")
    }

    /**
     * "switch_to_lan"
     */
    fun trackBluetoothRCConnectionSwitchToLan() {
        trackBluetoothRCConnection("switch_to_lan")
    }

    /**
     * "lost_connection"
     */
    fun trackBluetoothRCConnectionLostConnection() {
        trackBluetoothRCConnection("lost_connection")
    }

    private fun trackBluetoothRCConnection(action: String) {
        // Each Bluetooth remote connection event carries only its action string.
        TrackManager.track("BluetoothRCConnection", mapOf("action" to action))
    }

    /**
     * 绑定设备轨迹上报
     */
    fun trackDeviceBindingConfirm(
        user_reaction: String,
        device_sn: String,
        device_model: String
    ) {
        TrackManager.track(
            "DeviceBindingConfirm", mapOf(
                "user_reaction" to user_reaction, "device_sn" to device_sn, "device_model" to
                        device_model
            )
        )
    }

    /**
     * 设备绑定轨迹上报
     */
    fun trackDeviceBinding(
        is_success: Boolean,
        error_code: String,
        error_message: String
    ) {
        // Besides the three arguments, this event reads the uid and the current device's name,
        // pid, model and version strings at call time. Each one falls back to "" when its source
        // is null.
        TrackManager.track(
            "DeviceBinding", mapOf(
                "is_success" to is_success, "error_code" to error_code, "error_message" to
                        error_message, "uid" to getUserId(), "device_name" to getDeviceName(),
                "device_pid" to getDevicePid(), "device_model" to getDeviceMode(), "gmui_ver" to
                        getGmuiVersion(), "firmware_ver" to getFirmwareVersion(), "android_ver" to
                        getAndroidVersion()
            )
        )
    }

    /**
     * 遥控器模式切换
     */
    fun trackAppRemoteControlModeSwitch(
        mode: String,
        isFirst: Boolean
    ) {
        // conn_session_id here is the phone's id from UniqueIDUtils.getMobileUUID, not
        // DeviceManager.connectSessionId. remote_session_id is whatever a caller last stored in
        // trackRemoteSessionId.
        TrackManager.track(
            "AppRemoteControlModeSwitch", mapOf(
                "to_mode" to mode,
                "conn_session_id" to UniqueIDUtils.getMobileUUID(App.instance),
                "remote_session_id" to trackRemoteSessionId,
                "device_product_name" to getPelrarenProductName(),
                "is_first_time" to isFirst
            )
        )
    }

    /**
     * 发送快捷命令
     */
    fun trackAppShortcutCommandSent(
        conn_session_id: String,
        remote_session_id: String,
        command_content: String
    ) {
        // All three values come from the caller and go out unchanged.
        TrackManager.track(
            "AppShortcutCommandSent",
            mapOf(
                "conn_session_id" to conn_session_id,
                "remote_session_id" to remote_session_id,
                "command_content" to command_content
            )
        )
    }

    /**
     * 虚拟键盘输入文字
     */
    fun trackAppTextInput(
        conn_session_id: String,
        remote_session_id: String,
        action: String,
        text: String? = null
    ) {
        // text is optional and left out when null. The session ids and action are always sent.
        val params = mutableMapOf<String, Any?>()
        params["conn_session_id"] = conn_session_id
        params["remote_session_id"] = remote_session_id
        params["action"] = action

        text?.let {
            params["text"] = it
        }

        TrackManager.track("AppTextInput", params)
    }

    /**
     * App进行连接投影仪的权限
     */
    fun trackAppNetworkingPermissionCheckResult(
        has_bluetooth_permission: Boolean,
        has_location_permission: Boolean
    ) {
        // Both permission results come from the caller. The last-check method below reads them
        // live instead.
        TrackManager.track(
            "AppNetworkingPermissionCheckResult",
            mapOf(
                "has_bluetooth_permission" to has_bluetooth_permission,
                "has_location_permission" to has_location_permission
            )
        )
    }

    /**
     * 编辑快捷按钮
     */
    fun trackAppShortcutCommandEdit(
        conn_session_id: String,
        remote_session_id: String,
        action: String,
        command_content: String,
        modified_comment_content: String? = null
    ) {
        val params = mutableMapOf<String, Any?>()
        params["conn_session_id"] = conn_session_id
        params["remote_session_id"] = remote_session_id
        params["action"] = action
        // command_content is always sent, and modified_comment_content is added only when the
        // caller passes it.
        params["command_content"] = command_content

        modified_comment_content?.let {
            params["modified_comment_content"] = it
        }

        TrackManager.track("AppShortcutCommandEdit", params)
    }

    /**
     * 触发进入设备自定义快速按钮事件
     */
    fun trackAppShortcutCommandPageView(
        conn_session_id: String,
        remote_session_id: String
    ) {

        TrackManager.track(
            "AppShortcutCommandPageView",
            mapOf(
                "conn_session_id" to conn_session_id,
                "remote_session_id" to remote_session_id
            )
        )
    }

    /**
     * 添加/取消按钮可选择态
     */
    fun trackAppShortcutCommandAdd(
        conn_session_id: String,
        remote_session_id: String,
        action: String,
        command_content: String? = null
    ) {
        val params = mutableMapOf<String, Any?>()
        params["conn_session_id"] = conn_session_id
        params["remote_session_id"] = remote_session_id
        params["action"] = action

        // command_content is added only when non-null, so a call with only an action sends just
        // the session ids and the action.
        command_content?.let {
            params["command_content"] = it
        }

        TrackManager.track("AppShortcutCommandAdd", params)
    }

    /**
     * 语音识别
     */
    fun trackAppVoiceRecogStart(
        result: String,
        conn_session_id: String,
        remote_session_id: String
    ) {
        TrackManager.track(
            "AppVoiceRecogStart",
            mapOf(
                "result" to result,
                "conn_session_id" to conn_session_id,
                "remote_session_id" to remote_session_id
            )
        )
    }

    /**
     * 蓝牙、本地网络最后权限校验
     */
    fun trackAppNetworkingLastCheck() {
        // Every value is read live when this is called. has_local_network_permission is the result
        // of PermissionX.isGranted for Manifest.permission.INTERNET.
        TrackManager.track(
            "AppNetworkingLastCheck",
            mapOf(
                "is_bluetooth_on" to BleManager.isBluetoothOn(), "has_bluetooth_permission" to
                        BleManager.checkPermission(), "has_local_network_permission" to
                        PermissionX.isGranted(
                            App.instance,
                            Manifest.permission.INTERNET
                        )
            )
        )
    }

    /**
     * App进入配网的轨迹上报
     */
    fun trackAppNetworkingResult(
        is_app_connected_to_projector: Boolean,
        networking_mode: String,
        networking_method: String,
        intranet_ip_from: String,
        fail_reason: String?,
        is_wifi_connected: Boolean,
        is_phone_in_same_wlan: Boolean?,
        is_internet_accessible_via_wifi: Boolean?,
        fail_reason_of_device: String? = null
    ) {
        val params = mutableMapOf<String, Any?>()
        // The first five fields are always written. The four nullable ones below are added only
        // when non-null, so a successful attempt can omit fail_reason by passing null.
        params["is_app_connected_to_projector"] = is_app_connected_to_projector
        params["networking_mode"] = networking_mode
        params["intranet_ip_from"] = intranet_ip_from
        params["networking_method"] = networking_method
        params["is_wifi_connected"] = is_wifi_connected

        is_internet_accessible_via_wifi?.let {
            params["is_internet_accessible_via_wifi"] = it
        }

        fail_reason?.let {
            params["fail_reason"] = it
        }

        is_phone_in_same_wlan?.let {
            params["is_phone_in_same_wlan"] = it
        }

        fail_reason_of_device?.let {
            params["fail_reason_of_device"] = it
        }

        TrackManager.track("AppNetworkingResult", params)
    }

    /**
     * 语音识别结果
     */
    fun trackAppVoiceRecogResult(
        conn_session_id: String,
        remote_session_id: String,
        result: String
    ) {
        TrackManager.track(
            "AppVoiceRecogResult", mapOf(
                "conn_session_id" to conn_session_id, "remote_session_id" to remote_session_id,
                "result" to result
            )
        )
    }

    /**
     * 权限检查结果
     */
    fun trackAppCheckPermissionResult(
        permission: String,
        context: String,
        authorization_status_before: String,
        authorization_status_after: String,
        location_accuracy_before: String,
        location_accuracy_after: String,
        should_show_rationale_before: Boolean,
        should_show_rationale_after: Boolean,
        has_requested_permission: Boolean,
        is_quota_exceeded: Boolean,
        request_permission_trigger: String
    ) {
        // Every argument is required and copied straight into the event, so before and after
        // values must both be supplied even when nothing changed.
        TrackManager.track(
            "AppCheckPermissionResult",
            mapOf(
                "permission" to permission,
                "context" to context,
                "authorization_status_before" to authorization_status_before,
                "authorization_status_after" to authorization_status_after,
                "location_accuracy_before" to location_accuracy_before,
                "location_accuracy_after" to location_accuracy_after,
                "should_show_rationale_before" to should_show_rationale_before,
                "should_show_rationale_after" to should_show_rationale_after,
                "has_requested_permission" to has_requested_permission,
                "is_quota_exceeded" to is_quota_exceeded,
                "request_permission_trigger" to request_permission_trigger
            )
        )
    }

    /**
     * 手动取消
     */
    fun trackAppVoiceRecogCancelByManual() {
        // A manual cancel reports error number 0 and an empty message. The phone id is used as
        // conn_session_id, and remote_session_id is the stored trackRemoteSessionId.
        val user_id = UniqueIDUtils.getMobileUUID(App.instance)
        trackAppVoiceRecogCancel(user_id, 0, "", trackRemoteSessionId, "manual_cancel")
    }

    /**
     * 超时取消
     */
    fun trackAppVoiceRecogCancelByTimeOut(
        errNo: Int,
        errMsg: String
    ) {
        val user_id = UniqueIDUtils.getMobileUUID(App.instance)
        // A timeout cancel passes the caller's error number and message through, with the same
        // phone id and stored remote session id as the manual case.
        trackAppVoiceRecogCancel(user_id, errNo, errMsg, trackRemoteSessionId, "timeout_cancel")
    }

    /**
     * 语音识别取消
     */
    private fun trackAppVoiceRecogCancel(
        conn_session_id: String,
        err_no: Int,
        err_msg: String,
        remote_session_id: String,
        cancel_reason: String
    ) {
        // The parameter order is connection id, error number, error message, remote id, reason.
        // The two positional callers above follow that order.
        TrackManager.track(
            "AppVoiceRecogCancel", mapOf(
                "conn_session_id" to conn_session_id, "err_no" to err_no, "err_msg" to
                        err_msg,
                "remote_session_id" to remote_session_id, "cancel_reason" to cancel_reason
            )
        )
    }

    fun trackZoom(action: String? = null) {
        // A null action sends a Zoom event with an empty map. Focus below works the same way.
        val params = mutableMapOf<String, Any?>()
        action?.let {
            params["action"] = it
        }
        TrackManager.track("Zoom", params)
    }

    fun trackScreenOn() {

    }

    /**
     * 工具菜单点击
     */
    fun trackToolsMenuClick(
        button: String,
        pkg_name: String? = null
    ) {
        // The public overload adds the feature flag and product name, which are read live, and
        // takes from_page from the var trackToolsMenuClick. A caller has to set that var before
        // the click.
        trackToolsMenuClick(
            isFeature(),
            button,
            getPelrarenProductName(),
            trackToolsMenuClick,
            pkg_name
        )
    }

    /**
     * This property shares its name with the two trackToolsMenuClick functions. Kotlin allows
     * this, and the call above reads it as a plain value.
     */
    var trackToolsMenuClick = ""

    /**
     * This overload is told apart from the public one by its leading Boolean parameter. pkg_name
     * is optional and omitted when null.
     */
    private fun trackToolsMenuClick(
        is_featurelist_device: Boolean,
        button: String,
        device_product_name: String,
        from_page: String,
        pkg_name: String? = null
    ) {
        val params = mutableMapOf<String, Any?>()

        params["is_featurelist_device"] = is_featurelist_device
        params["button"] = button
        params["device_product_name"] = device_product_name
        params["from_page"] = from_page

        pkg_name?.let {
            params["pkg_name"] = it
        }

        TrackManager.track("ToolsMenuClick", params)
    }

    /**
     * 设备列表变化
     */
    fun trackDeviceListModified(
        modify_how: String,
        num_devices_current: Int,
        num_devices_overall: Int,
        latest_device_pid_list: String,
        latest_dm_list: String
    ) {
        // The counts and both list strings come from the caller unchanged.
        TrackManager.track(
            "DeviceListModified",
            mapOf(
                "modify_how" to modify_how,
                "num_devices_current" to num_devices_current,
                "num_devices_overall" to num_devices_overall,
                "latest_device_pid_list" to latest_device_pid_list,
                "latest_dm_list" to latest_dm_list
            )
        )
    }

    /**
     * focus相关
     */
    fun trackFocus(action: String? = null) {
        val params = mutableMapOf<String, Any?>()
        action?.let {
            params["action"] = it
        }
        TrackManager.track("Focus", params)
    }

    /**
     * 设备连接轨迹上报
     */
    fun trackDeviceConnect() {
        // Nothing is reported when there is no connect address or the stored elapsed time is 0L.
        // Both checks read DeviceManager before the coroutine starts.
        val ip = DeviceManager.getConnectIp()
        if (ip.isNullOrEmpty()) return
        if (getElapsedTime() == 0L) return

        // All the getters below run inside the block given to launchIO, not at the moment
        // trackDeviceConnect is called. They read DeviceManager state as it is when that block
        // runs, which can differ from the state the guard checked.
        MainScope().launchIO {
            trackDeviceConnectV2(
                isSuccess(),
                isFirstTime(),
                getConnectSessionId(),
                isFeature(),
                DeviceManager.connectMethod.toString(),
                getElapsedTime(),
                getSeriesElapesedTime(),
                getTraceId(),
                isTcp(),
                getIntranetIpFrom(),
                getDeviceName(),
                getDevicePid(),
                getDeviceMode(),
                getPelrarenProductName(),
                getGmuiVersion(),
                getFirmwareVersion(),
                getAndroidVersion(),
                getPingResult().toFloat(),
                getPingInfo(),
                getDeviceIp(),
                getNearbyDeviceList(),
                isAutoConnected(),
                getUdpData(),
                getUdpFailReason(),
                isVerifySuccess(),
                getFailReason()
            )
        }
    }

    /**
     * Every field except the last two is a required non-null value. is_verify_success and
     * fail_reason may be null, and only is_verify_success being null removes a key.
     */
    internal fun trackDeviceConnectV2(
        is_success: Boolean,
        is_first_time: Boolean,
        conn_session_id: String,
        is_featurelist_device: Boolean,
        conn_method: String,
        elapsed_time: Long,
        series_elapesed_time: String,
        trace_id: String,
        is_tcp: String,
        intranet_ip_from: String,
        device_name: String,
        device_pid: String,
        device_model: String,
        pelraren_product_name: String,
        gmui_ver: String,
        firmware_ver: String,
        android_ver: String,
        ping_result: Float,
        ping_info: String,
        device_ip: String,
        nearby_device_list: String,
        is_auto_connected: Boolean,
        udp_success: Int,
        udp_fail_reason: String,
        is_verify_success: Boolean? = null,
        fail_reason: String? = null
    ) {
        // The map's values are typed Any, not Any?, so only non-null values can be stored. The
        // nullable arguments are either checked or turned into text first.
        val map = mutableMapOf<String, Any>()
        map["is_success"] = is_success
        map["is_first_time"] = is_first_time
        map["conn_session_id"] = conn_session_id
        map["is_featurelist_device"] = is_featurelist_device
        map["conn_method"] = conn_method // 连接方式
        map["elapsed_time"] = elapsed_time // 连接用时
        map["series_elapesed_time"] = series_elapesed_time
        map["trace_id"] = trace_id
        map["is_tcp"] = is_tcp
        map["intranet_ip_from"] = intranet_ip_from // ip来源
        map["device_name"] = device_name
        map["device_pid"] = device_pid
        map["device_model"] = device_model
        map["pelraren_product_name"] = pelraren_product_name
        map["gmui_ver"] = gmui_ver
        map["firmware_ver"] = firmware_ver
        map["android_ver"] = android_ver
        map["ping_result"] = ping_result // ping结果
        map["ping_info"] = ping_info // ping 信息
        map["device_ip"] = device_ip
        map["nearby_device_list"] = nearby_device_list
        map["is_auto_connected"] = is_auto_connected // 是否自动连接
        map["udp_success"] = udp_success // udp 数据
        // 验证码
        if (is_verify_success != null) {
            map["is_verify_success"] = is_verify_success
        }

        // The failure fields appear only when is_success is false. A null fail_reason goes through
        // the template and is sent as the text null. On success, neither key is sent, even if
        // udp_fail_reason is not empty.
        if (!is_success) {
            map["fail_reason"] = "$fail_reason" // 失败原因
            map["udp_fail_reason"] = "$udp_fail_reason" // udp失败原因
        }

        TrackManager.track("DeviceConnectV2", map)
    }

    fun trackAppEvent(
        action: String,
        remote_app_name: String,
        package_name: String,
        device_product_name: String,
        channel: String? = null
    ) {
        // channel is the only optional field here. The action, app name, package and product name
        // are always sent.
        val map = mutableMapOf<String, Any?>()
        map["action"] = action
        map["remote_app_name"] = remote_app_name
        map["package_name"] = package_name
        map["device_product_name"] = device_product_name
        channel?.let {
            map["channel"] = channel
        }
        TrackManager.track("AppEvent", map)
    }

    fun trackChangeGraphicsSetting(from: String, to: String) {
        // from and to come straight from the caller. Nothing in this method reads
        // trackChangeGraphicsSettingFrom.
        val map = mutableMapOf<String, Any?>()
        map["from"] = from
        map["to"] = to
        TrackManager.track("ChangeGraphicsSetting", map)
    }

    var trackChangeGraphicsSettingFrom = ""

    fun trackRemoteControlButtonClick(
        conn_session_id: String,
        remote_session_id: String,
        button: String,
        rc_mode: String,
        device_product_name: String
    ) {
        // All five fields come from the caller, including the product name, which here is not read
        // from DeviceManager.
        val map = mutableMapOf<String, Any?>()
        map["conn_session_id"] = conn_session_id
        map["remote_session_id"] = remote_session_id
        map["button"] = button
        map["rc_mode"] = rc_mode
        map["device_product_name"] = device_product_name
        TrackManager.track("RemoteControlButtonClick", map)
    }

    fun trackShortcutAppsMgmt(
        action: String,
        remote_app_name: String,
        package_name: String
    ) {
        val map = mutableMapOf<String, Any?>()
        map["action"] = action
        map["remote_app_name"] = remote_app_name
        map["package_name"] = package_name
        TrackManager.track("ShortcutAppsMgmt", map)
    }

    fun trackViewDeviceInfo() {
        // from is taken from trackViewDeviceInfoFrom, so the opening screen must set it first.
        // Otherwise it keeps its last value or "".
        val map = mutableMapOf<String, Any?>()
        map["from"] = trackViewDeviceInfoFrom
        TrackManager.track("ViewDeviceInfo", map)
    }

    var trackViewDeviceInfoFrom = ""

    fun trackChange3DSetting(from: String, to: String) {
        // As with the graphics setting event, from and to are arguments, and
        // trackChange3DSettingFrom is not read here.
        val map = mutableMapOf<String, Any?>()
        map["from"] = from
        map["to"] = to
        TrackManager.track("Change3DSetting", map)
    }

    var trackChange3DSettingFrom = ""

    fun trackRemoteTouchAreaGesture(
        conn_session_id: String,
        remote_session_id: String,
        rc_mode: String,
        list_actions: String,
        device_product_name: String
    ) {
        val map = mutableMapOf<String, Any?>()
        map["conn_session_id"] = conn_session_id
        map["remote_session_id"] = remote_session_id
        map["rc_mode"] = rc_mode
        map["list_actions"] = list_actions
        map["device_product_name"] = device_product_name
        TrackManager.track("RemoteTouchAreaGesture", map)
    }

    fun firmwareCheckForUpdateResult() {
        // Only the current device's sn, sent as device_pid, and its product name are included.
        // Both are "" when there is no current device.
        val map = mutableMapOf<String, Any?>()
        map["device_pid"] = getDevicePid()
        map["device_product_name"] = getPelrarenProductName()
        TrackManager.track("FirmwareCheckForUpdateResult", map)
    }

    /**
     * 设备断开轨迹上报
     */
    fun trackDeviceDisconnect() {
        // The event is skipped when no device is connected or the connection duration is 0L.
        if (DeviceManager.connectGmDevice == null || DeviceManager.getConnectDuration() == 0L) return

        // error_code falls back to "-1" when DeviceManager.errorCode is null. Product name and pid
        // are read through ?., so a null value would be stored as a null entry.
        TrackManager.track(
            "DeviceDisconnect", mapOf(
                "conn_session_id" to getConnectSessionId(), "device_product_name"
                        to DeviceManager.connectGmDevice?.productName, "error_code" to
                        getErrorCode(),
                "duration" to getConnectDuration(),
                "device_pid" to DeviceManager.connectGmDevice?.pid
            )
        )
    }

    /**
     * 附加套件推荐页展示轨迹
     */
    fun trackFittingsPromoAfterBindingShow(
        scenario: String,
        recommendAccessory: RecommendAccessoryBean
    ) {
        // Only the first recommended scene is used, and its SKU list is read from index 0. Both
        // lists are expected to hold at least one entry.
        val scene = recommendAccessory.accessoryRecommendSceneList[0]
        val map = mutableMapOf<String, Any?>()

        map["action"] = "show"
        map["scenario"] = scenario
        map["device_product_name"] = DeviceManager.currentDevice?.pelrarenProductName ?: ""
        map["fittings_first"] = scene.skuList[0].name

        // Later slots are added only when the list is long enough. With two SKUs the event carries
        // fittings_first and fittings_second but no fittings_third.
        if (scene.skuList.size > 1) {
            map["fittings_second"] = scene.skuList[1].name
        }

        if (scene.skuList.size > 2) {
            map["fittings_third"] = scene.skuList[2].name
        }

        // The key banner_name is filled with the banner's bannerJumpUrl value, and only when both
        // the banner and that value are non-null.
        if (scene.sceneBanner != null && scene.sceneBanner.bannerJumpUrl != null) {
            map["banner_name"] = scene.sceneBanner.bannerJumpUrl
        }

        TrackManager.track("FittingsPromoAfterBinding", map)
    }

    /**
     * 附加套件推荐页点击轨迹
     */
    fun trackFittingsPromoAfterBindingClick(
        postion: Int,
        scenario: String,
        recommendAccessory: RecommendAccessoryBean
    ) {
        val scene = recommendAccessory.accessoryRecommendSceneList[0]
        val map = mutableMapOf<String, Any?>()

        map["action"] = "click"
        map["scenario"] = scenario
        map["device_product_name"] = DeviceManager.currentDevice?.pelrarenProductName ?: ""

        // position -1 selects the banner. Positions 0, 1 and 2 each store the SKU name at that
        // index under the key fittings_first. Any other value adds no fitting or banner key.
        when (postion) {
            -1 -> { // banner
                if (scene.sceneBanner != null && scene.sceneBanner.bannerJumpUrl != null) {
                    map["banner_name"] = scene.sceneBanner.bannerJumpUrl
                }
            }

            0 -> { // 第一个配件
                map["fittings_first"] = scene.skuList[0].name
            }

            1 -> { // 第二个配件
                map["fittings_first"] = scene.skuList[1].name
            }

            2 -> { // 第三个配件
                map["fittings_first"] = scene.skuList[2].name
            }
        }

        TrackManager.track("FittingsPromoAfterBinding", map)
    }


    /**
     * 是否已连接
     */
    internal fun isSuccess(): Boolean {
        // Only ConnectStatus.DEVICE_CONNECT_SUCCESS counts as a success. Every other connect state
        // reports false.
        return DeviceManager.connectState == ConnectStatus.DEVICE_CONNECT_SUCCESS
    }

    /**
     * 获取当前设备ip
     */
    private fun getDeviceIp(): String {
        // The template turns a null connect address into the text null.
        return "${DeviceManager.getConnectIp()}"
    }

    /**
     * 获取当前设备产品名称
     */
    internal fun getPelrarenProductName(): String {
        // Returns "" when there is no current device, so events still carry the key.
        return DeviceManager.currentDevice?.pelrarenProductName ?: ""
    }

    /**
     * 获取当前设备名称
     */
    internal fun getDeviceName(): String {
        return DeviceManager.getDeviceName()
    }

    /**
     * 获取当前设备PID
     */
    internal fun getDevicePid(): String {
        // The value sent as device_pid is the current device's sn, or "" when there is no current
        // device.
        return DeviceManager.currentDevice?.sn ?: ""
    }

    /**
     * 获取当前设备型号
     */
    internal fun getDeviceMode(): String {
        // The model is read from DeviceManager.deviceInfo. The three version getters below read
        // the same object, and all four return "" when it is null.
        return DeviceManager.deviceInfo?.deviceMode ?: ""
    }

    /**
     * 是否为功能列表设备
     */
    internal fun isFeature(): Boolean {
        // featureEnabled is an extension from CurrentGMDeviceExt, and the with block brings it
        // into scope for deviceFeature.
        return with(CurrentGMDeviceExt) { DeviceManager.deviceFeature.featureEnabled() }
    }

    /**
     * 获取当前 ConnectSessionId
     */
    internal fun getConnectSessionId(): String {
        return DeviceManager.connectSessionId
    }

    /**
     * 是否是 tcp
     */
    private fun isTcp(): String {
        // The flag is sent as the text 1 or 0, and a missing current device counts as 0.
        return if (DeviceManager.currentDevice?.isTcp == true) "1" else "0"
    }

    /**
     * 获取当前设备版本
     */
    internal fun getGmuiVersion(): String {
        return DeviceManager.deviceInfo?.gmuiVersion ?: ""
    }

    /**
     * 获取当前设备版本
     */
    internal fun getFirmwareVersion(): String {
        return DeviceManager.deviceInfo?.systemVersion ?: ""
    }

    /**
     * 获取当前设备版本
     */
    internal fun getAndroidVersion(): String {
        return DeviceManager.deviceInfo?.androidVersion ?: ""
    }

    /**
     * 获取 ping 结果
     */
    private fun getPingResult(): Int {
        // A device connected for the first time (a scanned code) is tracked before it becomes the current
        // device: the address being connected stands in.
        return DeviceManager.getPingResult(DeviceManager.currentDevice?.ip ?: DeviceManager.getConnectIp() ?: "")
    }

    /**
     * 获取 ping 信息
     */
    private fun getPingInfo(): String {
        // This uses the same address fallback as getPingResult, ending with "" when neither a
        // current device ip nor a connect address exists.
        return DeviceManager.getPingInfo(DeviceManager.currentDevice?.ip ?: DeviceManager.getConnectIp() ?: "")
    }

    /**
     * 是否自动连接
     */
    internal fun isAutoConnected(): Boolean {
        // Only a connectMethod equal to auto counts as automatic. Any other value, null included,
        // gives false.
        return if (DeviceManager.connectMethod == "auto") true else false
    }

    /**
     * 获取附近的设备
     */
    internal fun getNearbyDeviceList(): String {
        return DeviceManager.getLocalDeviceSnIp()
    }

    /**
     * 获取UDP连接进度
     */
    internal fun getUdpData(): Int {
        return DeviceManager.getUdpPercentage()
    }

    /**
     * 获取UDP连接错误信息
     */
    internal fun getUdpFailReason(): String {
        // orEmpty turns a null reason into "". The same holds for getFailReason below.
        return DeviceManager.udpFailReason.orEmpty()
    }

    /**
     * 获取连接失败原因
     */
    internal fun getFailReason(): String {
        return DeviceManager.failReason.orEmpty()
    }

    /**
     * 获取 ip 来源
     */
    internal fun getIntranetIpFrom(): String {
        return DeviceManager.intranetIpFrom
    }

    /**
     * 获取本次连接耗时
     */
    internal fun getElapsedTime(): Long {
        // The connect event uses 0L here as its signal to skip reporting.
        return DeviceManager.elapsedTime
    }

    /**
     * 获取totalTime
     */
    internal fun getSeriesElapesedTime(): String {
        return DeviceManager.seriesElapesedTime.toString()
    }

    /**
     * 是否首次连接设备
     */
    internal fun isFirstTime(): Boolean {
        return DeviceManager.isFirstTime
    }

    /**
     * 是否验证码成功
     */
    internal fun isVerifySuccess(): Boolean? {
        return DeviceManager.isVerifySuccess
    }

    /**
     * 获取当前连接设备的连接时长
     */
    private fun getConnectDuration(): Long {
        return DeviceManager.getConnectDuration()
    }

    /**
     * 获取最后一次错误码
     */
    private fun getErrorCode(): String {
        // With no stored error code, the disconnect event reports "-1".
        return DeviceManager.errorCode ?: "-1"
    }

    /**
     * 获取当前用户id
     */
    private fun getUserId(): String {
        return App.globalInstance.user?.uid ?: ""
    }

    /**
     * 获取当前绑定设备列表
     */
    private fun getBindDevices(): String {
        // Builds a list of serial numbers and renders it with List.toString, for example [SN1,
        // SN2], or [] when nothing is bound.
        return DeviceManager.userBindDevices.map { it.sn!! }.toString()
    }

    /**
     * 获取当前IOT列表
     */
    private fun getIodDevices(): String {
        // Each IoT entry becomes key to 1 when online or 0 when offline, collected into a HashMap.
        // That map's toString gives {key=1, ...}, and the key order follows HashMap iteration, not
        // insertion.
        return DeviceManager.iotDevices.map { it.key to if (it.value.isOnline) 1 else 0 }
            .toMap(HashMap()).toString()
    }

    /**
     * 获取当前局域网列表
     */
    private fun getLocalDevices(): String {
        // Only the keys of localSearchDevices are listed, rendered like [a, b].
        return DeviceManager.localSearchDevices.map { it.key }.toString()
    }

    /**
     * 获取当前Ping状态
     */
    private fun getPingState(): String {
        // Ping state is looked up by the current device ip. Without a current device, the result
        // is "timeout".
        DeviceManager.currentDevice?.ip?.let {
            val pingInfo = DeviceManager.getPingInfo(it)
            val pingResult = DeviceManager.getPingResult(it)
            // Only a ping info of exactly "1" leads to the result check. A result above 80 gives
            // smooth, and 80 or below gives packet_loss. For example, 95 gives smooth and 80 gives
            // packet_loss. Any other info falls through to timeout.
            if (pingInfo == "1") {
                return if (pingResult > 80) {
                    "smooth"
                } else {
                    "packet_loss "
                }
            }
        }
        return "timeout"
    }

    /**
     * 获取当前TraceId
     */
    private val traceId by lazy {
        // by lazy creates the session id on first access and keeps it for the life of the process.
        // Every later getTraceId call returns that same value.
        UniqueIDUtils.createSessionId()
    }

    internal fun getTraceId(): String {
        return traceId
    }

    /**
     * 当前遥控器会话ID
     */
    var trackRemoteSessionId = ""

    /**
     * 当前遥控器操作方式
     */
    var trackRemoteControlButtonClickMode = ""
}
