/*
 * Maps a toolbox entry's type string to its action: opening a routed fragment or activity, showing
 * a routed dialog, sending a device command, or starting and stopping screen mirroring. open()
 * first requires a logical connection and a device that is not shut down, then runs the matching
 * branch, and afterwards records menu tracking and tool-usage uploads. Mirroring runs through
 * switchMirror, then closeMirror or startCast, then showFirstCastFloatPermission on a first cast,
 * then openMirror, and ends in openMirrorCallback. That path shares the mirror flag and the
 * mirrorUIState and mirrorFeatures LiveData on App.globalInstance, plus the "first_cast" and
 * "mirror_float" preference keys.
 */
package com.pelraren.zhushou.devices.tool

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.evmenex.mirror.gimicast.MirrorConfig
import com.pelraren.Mirrorscreen.entity.CastFeature
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.constant.GMKeyEvent
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.RemoteControlManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.ext.fragment.showPermission
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.utils.ToastPopupUtils
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.permissionx.PermissionX
import com.pelraren.utils.util.GsonUtils
import com.pelraren.zhushou.devices.tool.file.LocalSourceActivity
import com.pelraren.zhushou.devices.tool.mirror.MirrorRequestFloatDialog
import com.pelraren.zhushou.devices.tool.mirror.MirrorView
import com.pelraren.zhushou.devices.tool.transmission.LocalMediaTransferActivity
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import com.pelraren.zhushou.layout.R
import com.pelraren.zhushou.devices.R as DevicesR

/**
 * @desc 工具箱管理类
 */
object ToolsManager {
    /**
     * Used only by the start and end debug logs in switchMirror.
     */
    private const val TAG = "ToolsManager"

    /**
     *   工具打开
     *   type              对应不同的功能
     *   isAllTools        是否是全部工具
     */
    fun open(
        type: String,
        fragment: Fragment,
        style: String = "light",
        isAllTools: Boolean? = false,
        isDevicePage: Boolean? = false,
    ) {
        // This runs before the connection checks, so the device-page source is recorded even when
        // the tool then refuses to open.
        if (isDevicePage == true) {
            TrackManagerDevice.trackToolsMenuClick = "device_page_all_tool"
        }
        // The early return skips every branch, the isAllTools tracking and the usage upload at the
        // end of this method.
        if (!DeviceManager.isLogicConnected) {
            ToastUtil.deviceDisconnectedTip()
            return
        }
        // Unlike the disconnected case, a shut-down device returns silently with no toast.
        if (DeviceManager.subConnectState == ConnectStatus.DEVICE_SHUTDOWN) {
            return
        }
        // An unmatched type runs no branch, but the isAllTools tracking and uploadUseTool below
        // still run for it.
        when (type) {
            "remote_cp01" -> {
                TrackManagerDevice.trackProjectionControl()
                // "remote_cp01" and "cp01_light" open the same route and differ only in the
                // tracking call; the type string is passed along as the first argument.
                fragment.openFragment(
                    type,
                    "/DEVICES/DevicesCP01RemoteHomeFragment"
                )//投影控制
            }
            "cp01_light" -> {
                TrackManagerDevice.trackLightControl()
                fragment.openFragment(
                    type,
                    "/DEVICES/DevicesCP01RemoteHomeFragment"
                )//灯光控制
            }
            "device_info" -> {//设备参数
                fragment.openFragment(
                    null,
                    "/DEVICES/device_info_fragment"
                )
                TrackManagerDevice.trackViewDeviceInfo()
            }
            "sd_setting" -> {
                // The dialog branches pass true and the caller's style, which defaults to "light"
                // when open() is called without one.
                fragment.showDialog(
                    "/DEVICES/ToolThreeDFragment",
                    true,
                    style
                )
            }
            "bright_mode" -> {
                fragment.showDialog(
                    "/DEVICES/ToolBrightModeFragment",
                    true,
                    style
                )
            }
            "local_source" -> {
                // If the fragment is detached, activity is null and nothing opens, though the
                // usage upload at the end still runs.
                fragment.activity?.let { activity ->
                    val isAuthorized: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // On Android 11 (API 30) and later, access depends on the all-files access
                        // grant. Below that, both the read and the write storage runtime
                        // permissions must be granted.
                        Environment.isExternalStorageManager()
                    } else {
                        (PermissionX.isGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                && PermissionX.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    }
                    // Holds the tracking and the activity launch, so the direct path and both
                    // permission callbacks run the same action. Tracking is therefore recorded
                    // only when the activity actually starts.
                    val function: () -> Unit = {
                        if (isDevicePage == true) {
                            TrackManagerDevice.trackLaunchLocalSourceTool()
                        }

                        activity.startActivity(
                            android.content.Intent(
                                activity,
                                LocalSourceActivity::class.java
                            )
                        )
                    }

                    // When storage access is already granted, the explanation dialog and the
                    // permission request are skipped.
                    if (isAuthorized) {
                        function.invoke()
                    } else {
                        // An in-app explanation dialog comes first. Its negative button has no
                        // handler, so declining only closes it and the tool does not open.
                        MaterialDialog.Builder(activity)
                            .title("“极米”想要使用读写存储权限")
                            .content("使用该功能需要您授权读写存储权限，是否开启？")
                            .negativeText("不允许")
                            .negativeColorRes(R.color.black)
                            .positiveText("允许")
                            .positiveColorRes(R.color.blue_2E91FD)
                            .onPositive { dialog, which ->
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    // All-files access is the only item requested on API 30 and
                                    // above. If it is denied, onExplainRequestReason shows a
                                    // dialog built from the given text and button labels.
                                    val permissions = arrayOf(
                                        Manifest.permission.MANAGE_EXTERNAL_STORAGE
                                    )
                                    // The request result alone is not relied on:
                                    // Environment.isExternalStorageManager() must also be true
                                    // before the activity starts.
                                    PermissionX.init(activity)
                                        .permissions(*permissions)
                                        .onExplainRequestReason { scope, deniedList ->
                                            scope.showRequestReasonDialog(
                                                deniedList,
                                                "手机文件投屏需要开启所有文件访问权限",
                                                "去设置",
                                                "取消"
                                            )
                                        }
                                        .request { allGranted, grantedList, deniedList ->
                                            if (allGranted && Environment.isExternalStorageManager()) {
                                                function.invoke()
                                            }
                                        }
                                } else {
                                    // Below API 30, the two runtime storage permissions are
                                    // requested together.
                                    val permissions = arrayOf(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    )
                                    // onForwardToSettings runs when PermissionX can no longer ask
                                    // directly. The custom dialog then sends the user to this
                                    // app's details page in system settings.
                                    PermissionX.init(activity)
                                        .permissions(*permissions)
                                        .onForwardToSettings { _, _ ->
                                            MaterialDialog.Builder(activity)
                                                .title("申请权限")
                                                .content("您未开启读写手机存储的权限")
                                                .negativeText("我知道了")
                                                .negativeColorRes(R.color.black)
                                                .positiveText("去设置")
                                                .positiveColorRes(R.color.blue_2E91FD)
                                                .onPositive { dialog, which ->
                                                    val uri = Uri.parse("package:" + activity.packageName)
                                                    // Coming back from settings does not re-check
                                                    // anything here, so the tool must be opened again
                                                    // after granting.
                                                    activity.startActivity(
                                                        Intent(
                                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                            uri
                                                        )
                                                    )
                                                }
                                                .show()
                                        }
                                        .request { allGranted, grantedList, deniedList ->
                                            if (allGranted) {
                                                // The activity starts only when both storage
                                                // permissions were granted in this request.
                                                function.invoke()
                                            }
                                        }
                                }

                            }.show()
                    }
                }
            }
            "ai_elfin" -> {
                // This tool only acts when isNewGMWallVersion() is false; otherwise the branch
                // does nothing.
                if (!App.globalInstance.isNewGMWallVersion()) {
                    fragment.context?.let {
                        ARouter.getInstance().build("/DEVICES/WallElfActivity").navigation(it)
                    }
                }
            }
            "health" -> {
                // The ARouter navigation needs a context, so a detached fragment opens nothing.
                fragment.context?.let {
                    ARouter.getInstance().build("/DEVICES/HealthActivity").navigation(it)
                }
            }
            "send_file_to_tv" -> {
                // Tracking is inside the let block, so it is recorded only when an activity is
                // present to launch from.
                fragment.activity?.let {
                    if (isDevicePage == true) {
                        TrackManagerDevice.trackLaunchSendFileTool()
                    }
                    it.startActivity(Intent(it, LocalMediaTransferActivity::class.java))
                }
            }
            "mirror" -> {//投屏
                // requireActivity() and the cast require the fragment to be attached to an
                // AppCompatActivity; otherwise the mirror branch throws.
                switchMirror(isDevicePage, fragment.requireActivity() as AppCompatActivity)
            }
            "remote" -> {
                if (isDevicePage == true) {
                    TrackManagerDevice.trackLaunchRemoteTool()
                }
                fragment.openFragment(
                    null,
                    "/DEVICES/DevicesRemoteFragment"
                )
            }
            "device_update" -> {
                // Sends the open-update command with an empty callback, then opens the same remote
                // fragment used by the "remote" branch.
                ToolManager.sendOpenUpdateUI {

                }
                fragment.openFragment(
                    null,
                    "/DEVICES/DevicesRemoteFragment"
                )
            }
            "picture_mode" -> {//画面模式
                fragment.showDialog(
                    "/DEVICES/ToolPictureModeFragment",
                    true,
                    style
                )
            }
            "music_mode" -> {//音乐模式
                if (isDevicePage == true) {
                    TrackManagerDevice.trackLaunchMusicModeTool()
                }
                // Toggles music mode from the current DeviceManager state; the command callbacks
                // are empty, so the result is not reported.
                if (DeviceManager.isMusicMode()) {
                    ToolManager.exitMusicMode {  }
                } else {
                    ToolManager.openMusicMode {  }
                }
            }
            "photo_wall" -> {
                if (isDevicePage == true) {
                    TrackManagerDevice.trackLaunchGimiWallTool()
                }
                // The same isNewGMWallVersion() flag that gates "ai_elfin" picks the new or the
                // old wall activity here.
                if (App.globalInstance.isNewGMWallVersion()) {
                    fragment.context?.let {
                        ARouter.getInstance().build("/DEVICES/GMWallNewActivity").navigation(it)
                    }
                } else {
                    fragment.context?.let {
                        ARouter.getInstance().build("/DEVICES/GMWallActivity").navigation(it)
                    }
                }
            }
            "sound_mode" -> {//声音模式
                // When the device has a sound IoT part, a different dialog route opens and style
                // is not passed, so showDialog's own default applies.
                if (DeviceManager.hasSoundIotPart()) {
                    fragment.showDialog(
                        "/DEVICES/device_sound_switch_mode_fragment22",
                        true
                    )
                } else {
                    fragment.showDialog(
                        "/DEVICES/ToolAudioModeFragment",
                        true,
                        style
                    )
                }
            }
            "auto_focus" -> {//自动聚焦
                if (isDevicePage == true) {
                    TrackManagerDevice.trackLaunchAutoFocusTool()
                }
                // The command is fire-and-forget; its callback is empty.
                ToolManager.autoFocus {  }
            }
            "screenshots" -> {//截屏
                if (isDevicePage == true) {
                    TrackManagerDevice.trackLaunchScreenshotsTool()
                }
                // The remote-use upload is sent only when the tool was not launched from the
                // device page.
                fragment.showDialog(
                    "/DEVICES/ToolScreenShotFragment",
                    true,
                    style
                )
                if (isDevicePage != true) {
                    TaskSystemUpload.uploadUseRemote()
                }
            }
            "nfc" -> {//nfc
                // When no device info is cached, it is fetched first and the navigation runs in
                // that callback. Both routes call navigation() without a context.
                if (App.globalInstance.getDeviceInfo() == null) {
                    DeviceManager.getDeviceInfo {
                        ARouter.getInstance().build("/DEVICES/nfcActivity").navigation()
                    }
                } else {
                    ARouter.getInstance().build("/DEVICES/nfcActivity").navigation()
                }
            }
            "power_off_Screen" -> {//关屏
                // showAlertDialog may return null or another dialog type. Styling and listeners
                // are applied only to an AlertDialogFragment, while the click tracking below runs
                // in every case.
                fragment.showAlertDialog(
                    App.instance.getString(DevicesR.string.divice_tools_off_screen),
                    "",
                    "",
                    "",
                    false,
                    "/LAYOUT/AlertDialogFragment",
                )?.let { alertDialog ->
                    if (alertDialog is AlertDialogFragment) {
                        alertDialog.setLeftColor(DevicesR.color.gray_9999A0)
                        alertDialog.setLeftSize(DevicesR.dimen.dp_14)
                        alertDialog.setRightSize(DevicesR.dimen.dp_14)
                        alertDialog.setRightColor(DevicesR.color.black)

                        alertDialog.setTitleSize(DevicesR.dimen.dp_16)
                        alertDialog.setTitleColor(DevicesR.color.black)

                        alertDialog.setRightFontMiSans()
                        alertDialog.setTitleFontMiSans()

                        // Only the confirm button sends the screen-off command; cancel only
                        // records tracking.
                        alertDialog.alertDialogListener = (object: AlertDialogFragment.AlertDialogListener{
                            override fun onSureClicked() {
                                ToolManager.sendTurnOff {  }
                                TrackManagerDevice.trackDevicePageTopScreenPowerOpScreenOffConfirm()
                            }

                            override fun onCancelClicked() {
                                TrackManagerDevice.trackDevicePageTopScreenPowerOpScreenOffCancel()
                            }
                        })
                    }
                }
                // Recorded when the option is tapped, before the user confirms or cancels.
                TrackManagerDevice.trackDevicePageTopScreenPowerOpScreenOffClick()
            }
            "autoK" -> {//AUTOK
                if (isDevicePage == true) {
                    TrackManagerDevice.trackLaunchAKTool()
                }
                // The callback is empty, so this branch gives no success or failure feedback.
                ToolManager.sendAutoKstSystemDevice { }
            }
            "input"->{//输入切换
                fragment.showDialog(
                    "/DEVICES/ToolInputFragment",
                    true,
                    style
                )
            }
            "scale" -> {//变焦
                if (isDevicePage == true) {
                    TrackManagerDevice.trackLaunchScaleTool()
                }
                fragment.showDialog(
                    "/DEVICES/ToolScaleDialogFragment",
                    true,
                    style
                )
            }
            "all_setting"->{//全部设置
                if (isDevicePage == true) {
                    TrackManagerDevice.trackLaunchAllSettingTool()
                }
                // The list-menu key is sent to the device as a raw key event. The result is ignored.
                RemoteControlManager.getInstance().sendKeyEvent(GMKeyEvent.EVENT_FUNCTION, null) { }
            }
            "voice_search" -> {
                // The microphone check uses the application instance rather than the fragment's
                // context.
                if (PermissionX.isGranted(App.instance, Manifest.permission.RECORD_AUDIO)) {
                    fragment.showDialog(
                        "/DEVICES/ToolVoiceDialogFragment",
                        true,
                        style
                    )
                    if (isDevicePage != true) {
                        TaskSystemUpload.uploadUseRemote()
                    }
                } else {
                    // The permission screen reports back through a fragment result under the key
                    // "requestPermissionKey", with a boolean "isGranted" in the bundle.
                    fragment.showPermission(
                        true,
                        "语音指令功能需要以下权限",
                        arrayListOf(
                            Manifest.permission.RECORD_AUDIO,
                        )
                    )
                    // The voice dialog opens here only when that result reports the permission as
                    // granted. trackLaunchVoiceTool is called only on this path, not when the
                    // permission was already held.
                    fragment.setFragmentResultListener("requestPermissionKey") { requestKey, bundle ->
                        if ("requestPermissionKey" == requestKey && bundle.getBoolean("isGranted")) {
                            if (isDevicePage == true) {
                                TrackManagerDevice.trackLaunchVoiceTool()
                            }
                            if (isDevicePage != true) {
                                TaskSystemUpload.uploadUseRemote()
                            }
                            fragment.showDialog(
                                "/DEVICES/ToolVoiceDialogFragment",
                                true,
                                style
                            )
                        }
                    }
                }
            }
            "ambience_speaker" -> {
                fragment.showDialog(
                    "/DEVICES/AtmosphereFragment",
                    true,
                    style
                )
            }
            "power_off_device" -> {//关机
                // Passes false and no style, unlike most dialog branches, which pass true and the
                // caller's style.
                fragment.showDialog(
                    "/DEVICES/ToolPowerDialogFragment",
                    false
                )
                // Recorded as soon as the dialog is shown, whatever the user then picks.
                TrackManagerDevice.trackDevicePageTopScreenPowerOpPowerOffClick()
            }
            "wall_leveling" -> {//墙面调平
                if (isDevicePage == true) {
                    TrackManagerDevice.trackLaunchWallLevelingTool()
                }
                fragment.openFragment(
                    null,
                    "/DEVICES/device_flat_wall_fragment"
                )
            }
            "set_focus" -> {//对焦
                if (isDevicePage == true) {
                    TrackManagerDevice.trackLaunchSetFocusTool()
                }
                fragment.showDialog(
                    "/DEVICES/ToolManualFocusDialogFragment",
                    true,
                    style
                )
            }
            "curtain_alignment" -> {//幕布对齐
                if (isDevicePage == true) {
                    TrackManagerDevice.trackLaunchCurtainAlignmentTool()
                }
                fragment.openFragment(
                    null,
                    "/DEVICES/device_curtain_fragment"
                )
            }
            "lighting" -> {//灯光
                fragment.context?.let {
                    ARouter.getInstance().build("/DEVICES/LightCp02Activity").navigation(it)
                }
            }
            "sound_bright" -> {//碧来韵
                fragment.showDialog(
                    "/DEVICES/ToolSoundBrightFragment",
                    true,
                    style
                )
            }
            "clean_memory" -> {//清理内存
                if (isDevicePage == true) {
                    TrackManagerDevice.trackLaunchCleanMemoryTool()
                }
                // The result code is checked: a success code shows the done toast, and any other
                // code shows the failure toast.
                ToolManager.clearCache {
                    if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                        ToastUtil.showToast("清理完成")
                    } else {
                        ToastUtil.showToast("执行失败")
                    }
                }
            }
            "all_tool" -> {//全部工具
                if (isDevicePage == true) {
                    TrackManagerDevice.trackLaunchAllToolV2()
                }
                // Opens the full tool list dialog. Like the other routed dialogs here, this branch
                // does not check whether a dialog was actually shown.
                fragment.showDialog(
                    "/DEVICES/DevicesRemoteToolLightDialogFragment",
                    true
                )
            }
            "cp01_health" -> {
                if (isDevicePage == true) {
                    TrackManagerDevice.trackLaunchHealthTool()
                }
                fragment.context?.let {
                    ARouter.getInstance().build("/DEVICES/HealthActivity").navigation(it)
                }
            }
        }
        // This menu-click tracking runs for every type, matched or not, once the connection checks
        // have passed.
        if (isAllTools == true) {
            TrackManagerDevice.trackToolsMenuClick(type)
        }
        //这些不上报工具使用
        if (
            type != "bright_mode"
            && type != "device_update"
            && type != "picture_mode"
            && type != "sound_mode"
            && type != "power_off_Screen"
            && type != "power_off_device"
            && type != "all_tool"
        ) {
            // Every type not excluded above counts as tool use, including unmatched types, and
            // branches whose activity was null or whose permission request is still pending.
            TaskSystemUpload.uploadUseTool()
        }
    }


    /**
     * Toggles mirroring from the app-wide mirror flag: true closes the cast, false starts the
     * start flow. The parameter is an activity despite its name.
     */
    private fun switchMirror(isDevicePage: Boolean?, fragment: AppCompatActivity) {
        Log.d(TAG, "switchMirror: start")
        if (isDevicePage == true) {
            TrackManagerDevice.trackLaunchMirrorTool()
        }
        if (App.globalInstance.getMirrorState()) {
            closeMirror()
        } else {
            startCast(fragment)
        }
        Log.d(TAG, "switchMirror: end")
    }

    /**
     * 关闭投屏
     */
    fun closeMirror() {
        // The local flag is set to false right after the close command is sent, without waiting
        // for any device reply.
        ToolManager.closeMirror()
        App.globalInstance.updateMirrorState(false)
        // 50dp 转 px
        ToastPopupUtils.showTostPopup(
            "已结束屏幕镜像",
            (App.instance.resources.displayMetrics.density * 50 + 0.5f).toInt(),
            null
        )
    }

    /**
     *  开启投屏
     */
    fun startCast(activity: AppCompatActivity) {
        // A missing key reads as true, so on the first cast after a fresh install this branch
        // counts as the first.
        val firstCast = SPStaticUtils.getBoolean("first_cast", true)
        // Checks the floating-window permission through the EasyFloat PermissionUtils helper.
        val checkPermission = PermissionUtils.checkPermission(activity)
        // Only the first cast consults the float permission. After that, openMirror runs directly
        // whether or not the permission is held.
        if (firstCast) {
            if (checkPermission) {
                LogUtils.v("开始投屏", "首次投屏", "有Float权限")
                openMirror(activity)
            } else {
                // With no float permission on a first cast, the request dialog decides when
                // openMirror runs.
                showFirstCastFloatPermission(activity)
            }
        } else {
            LogUtils.v("开始投屏", "不是首次", "直接投屏")
            openMirror(activity)
        }
    }

    /**
     *  显示首次投屏悬浮窗弹框
     */
    fun showFirstCastFloatPermission(activity: AppCompatActivity) {
        // If showDialog returns null or a different type, nothing happens and "first_cast" stays
        // true, so the next attempt shows the dialog again.
        activity.showDialog("/DEVICES/MirrorRequestFloatDialog")?.let {
            if (it is MirrorRequestFloatDialog) {
                // "first_cast" is cleared as soon as the dialog appears, so later casts skip this
                // dialog even if the permission was never granted.
                SPStaticUtils.put("first_cast", false)
                val onPermissionResult = object : OnPermissionResult {
                    override fun permissionResult(isOpen: Boolean) {
                        // The permission result is stored under "mirror_float", and mirroring
                        // starts whether it was granted or refused.
                        SPStaticUtils.put("mirror_float", isOpen)
                        LogUtils.v("开始投屏", "悬浮窗权限回调", "直接投屏")
                        openMirror(activity)
                    }
                }
                // Made non-cancelable, so only the clickClose callback moves the flow on to the
                // permission request.
                it.setCancelable(false)
                it.clickClose = {
                    PermissionUtils.requestPermission(
                        activity,
                        onPermissionResult
                    )
                }
            }
        }
    }

    /**
     * Starts a cast unless the app already marks mirroring as on. It builds a MirrorConfig from
     * the device's wireless-screen app version code and a feature list, taken from cached JSON,
     * left null for older app versions, or waited for through LiveData.
     */
    fun openMirror(activity: AppCompatActivity) {
        // A mirrorUIState of -1 means no result yet, 1 success and 0 failure; the waiting branch
        // below checks for -1.
        App.globalInstance.mViewData.mirrorUIState.postValue(-1)//投屏开始前重置ui
        // When mirroring is already on, the method does nothing after the reset above.
        if (!App.globalInstance.getMirrorState()) {
            // A fresh MirrorView is built for each attempt and handed to ToolManager.openMirror.
            val view = MirrorView(activity)
            val deviceApp: DeviceApp? =
                GMDeviceProxyFactory.createDeviceProxy().deviceApp
            // Looks up the app with that package name in the device's app list. If the list or the
            // app is missing, appitem is null and the config gets a null version code.
            val appitem = deviceApp?.appList?.firstOrNull {
                it.packageName == "com.pelraren.wirelessscreen"
            }

            // mirrorFeatures holds the feature list as a JSON string, not as parsed objects.
            var getFeatureBean = App.globalInstance.mViewData.mirrorFeatures.value
            // The TypeToken carries the generic List<CastFeature> type, which Gson cannot recover
            // from a plain class.
            val type = object : TypeToken<List<CastFeature>>() {}.type
            // There are three paths: a cached feature list starts the cast at once; an app version
            // without a static feature list starts it with null features; otherwise the code waits
            // for a list.
            if (getFeatureBean != null) {
                // The cached JSON is parsed on each call, so a change in mirrorFeatures is picked
                // up by the next cast.
                val feature: List<CastFeature> = GsonUtils.fromJson(getFeatureBean, type)
                val config = MirrorConfig(appitem?.appVersioncode, feature)
                LogUtils.v("开始投屏", "大屏返回feature不为空", "直接投屏")
                ToolManager.openMirror(view, config) { value ->
                    openMirrorCallback(value)
                }
                //当前版本不为空，直接投屏，否则获取新投屏的数据监听，如果有出来就走那个
            } else if (!MirrorConfig.isSupportStaticFeatureList(appitem?.appVersioncode)) {//老版本
                // Older app versions get a config with null features and are cast at once.
                val config = MirrorConfig(appitem?.appVersioncode, null)
                LogUtils.v("开始投屏", "featureList为空", "老版本", "直接投屏")
                ToolManager.openMirror(view, config) { value ->
                    openMirrorCallback(value)
                }
            } else {//新版本监听featureList回调
                // The observer is tied to the activity's lifecycle and is never removed here. It
                // fires right away if a value is already present and again on each later post,
                // which is why the -1 guard below is needed. A null value (the device page posts
                // one while the device reports no list) is not a list yet and is skipped.
                App.globalInstance.mViewData.mirrorFeatures.observe(activity) { value ->
                    if (value == null) return@observe
                    // Each non-null post is parsed and turned into a new config, even when the
                    // guard below then ignores it.
                    val feature: List<CastFeature> = GsonUtils.fromJson(value, type)
                    val config = MirrorConfig(appitem?.appVersioncode, feature)
                    LogUtils.v("开始投屏", "featureList为空", "新版本数据回传：$value", "直接投屏")
                    //防止多次，只关心第一次返回
                    val mirrorUIState =
                        App.globalInstance.mViewData.mirrorUIState.value
                    // Only the first post after the reset starts a cast; once openMirrorCallback
                    // posts 1 or 0, later feature posts are ignored until openMirror runs again.
                    if (mirrorUIState == -1) {
                        ToolManager.openMirror(view, config) { value ->
                            openMirrorCallback(value)
                        }
                    }
                }
            }
        }
    }

    /**
     * Any code other than the success constant counts as failure, so for example an error code
     * sets the mirror flag to false and posts 0.
     */
    private fun openMirrorCallback(value: ControlCallbackBean<String>) {
        if (value.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
            App.globalInstance.updateMirrorState(true)//开启投屏
        } else {
            App.globalInstance.updateMirrorState(false)
        }
        //0:失败  1：成功
        App.globalInstance.mViewData.mirrorUIState.postValue(if (value.code == ResponseEvent.CONTROL_STATUS_SUCCESS) 1 else 0)
    }
}
