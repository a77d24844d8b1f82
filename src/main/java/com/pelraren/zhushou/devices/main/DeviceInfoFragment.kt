/*
 * Shows the current device's page, switching between a CP01 layout and a normal layout and keeping
 * the device name, connection text, device image, tool lists, mirroring controls and lamp status
 * in step with app-wide observable state. initObserver wires every source, and most handlers
 * re-read DeviceManager or App state rather than their payload, then call updateConnectStatus,
 * updateOnceState and updateFeatureState. updateConnectStatus turns a raw status into display
 * values through getControlValue's bit-mask rules and passes the previous and new codes to
 * getDeviceApng, which picks a scene animation or still image on the IO dispatcher. The fields
 * oldStatus and cp01StatusOld carry state between calls, and the layout visibility set by
 * updateDeviceChangedUI gates later refreshes. Bluetooth and location prompts are throttled with
 * preference flags, so a refusal suppresses later dialogs.
 */
package com.pelraren.zhushou.devices.main

import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import coil.load

import com.lzf.easyfloat.EasyFloat
import com.evmenex.mirror.gimicast.GimiCastHelper
import com.evmenex.mirror.gimicast.MirrorStaticConfigEnum
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.device.BindType
import com.pelraren.api.model.device.LampStatusBean
import com.pelraren.api.util.SPUtils
import com.pelraren.control.bean.device.DeviceImage
import com.pelraren.control.bluetooth.BleManager
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.CurrentGMDeviceExt
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.mqtt.MqttManager
import com.pelraren.control.utils.GmDeviceUtil
import com.pelraren.database.bean.device.DeviceFeatureBean
import com.pelraren.database.bean.device.DeviceInfo
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.TextExt
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.ext.fragment.showShareSuccessDialog
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.task.TaskSystemManager
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.permissionx.PermissionX
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.bean.DeviceStatusBean
import com.pelraren.zhushou.devices.conifg.DeviceStatusConfig
import com.pelraren.zhushou.devices.databinding.DevicesInfoFragmentBinding
import com.pelraren.zhushou.devices.main.edit.DeviceFeatureAllToolsViewModel
import com.pelraren.zhushou.devices.popup.DeviceMainPopup
import com.pelraren.zhushou.devices.tool.ToolsManager
import com.pelraren.zhushou.devices.tool.smart.SmartToolItem
import com.pelraren.zhushou.devices.track.TrackManagerDevice

import kotlinx.coroutines.MainScope

import kotlin.math.max

/**
 * Acts as the click listener for both device layouts, so item taps reach onClick, which opens the
 * tool named by the tapped view's tag.
 */
class DeviceInfoFragment : BaseVmVbFragment<DeviceInfoViewModel, DevicesInfoFragmentBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Log tag for the mirroring checks in initObserver.
         */
        private const val TAG = "DeviceInfoFragment"
    }

    /**
     * Returns false, and initView pads the scroll view and title group by the stored status-bar
     * height itself.
     */
    override fun isInsetsSystemWindow(): Boolean = false

    /**
     * RGB base of the title text; the scroll listener ORs an alpha byte into it, so the top byte
     * must stay clear. At 0 the title fades in as black.
     */
    private var colorTitle = 0
    /**
     * One-shot guards: each permission check runs at most once per fragment instance, because the
     * flag is set before any early return.
     */
    private var isCheckBtPermissions = false
    private var isCheckLocationPermissions = false


    // 获取状态栏高度 (statusbar加了高度)
    private var systemWindowInsetTop: Int = 0

    /**
     * Activity-scoped, so the same tool state is shared with other fragments of this activity; the
     * home tool list observed in initObserver comes from it.
     */
    private val fastToolViewModel by activityViewModels<DeviceFeatureAllToolsViewModel>()
    /**
     * Used with a 250 argument to throttle getCloudConfig calls triggered by repeated
     * device-feature events.
     */
    private val debouncer = Debouncer()

    override fun initView() {

        // 状态栏高度
        systemWindowInsetTop =
            SPUtils.getInstance().getInt("systemWindowInsetTop", 0)

        // The scrolling content and the overlaid title group get the same top padding, so neither
        // draws under the status bar; with no stored value the padding is 0.
        mViewBind.nestedScrollView.setPadding(0, systemWindowInsetTop, 0, 0)
        mViewBind.loveDeviceGroup.setPadding(0, systemWindowInsetTop, 0, 0)

        // 设置item点击事件
        mViewBind.layoutDeviceNormal.setOnItemClick(this)
        // Both layouts share this fragment as click listener; only the one made visible by
        // updateDeviceChangedUI is on screen to receive taps.
        mViewBind.layoutDeviceCp01.setOnItemClick(this)

        fastToolViewModel.assembleDefaultTools() // 添加首页常用APP


        // 点击设备信息
        mViewBind.deviceName.setOnClickListener {
            TrackManagerDevice.trackClickDeviceName()
            openFragment(
                "",
                "/DEVICES/DevicesManagementFragment"
            )
        }

        // 点击右上角菜单
        mViewBind.icnMenu.setOnClickListener {
            DeviceMainPopup.instance.show(this, it)
        }
        // Starts the title fully transparent: colorTitle has no alpha byte, so the text stays
        // invisible until the user scrolls.
        mViewBind.loveDevice.setTextColor(colorTitle)
        mViewBind.nestedScrollView.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            // 60dp 对应的像素
            private val h = (App.instance.resources.displayMetrics.density * 60f + 0.5f).toInt()
            private var mScrollY = 0
            private var lastScrollY = 0
            // Fades the title text and title background in over the first h pixels. temp is
            // scrollY clamped to at least 0 and, while the previous position lastScrollY is below
            // h, to at most h; alpha is 255*mScrollY/h shifted into the top byte. Example at
            // density 3: h = (180 + 0.5).toInt() = 180, and scrollY 90 gives 255*90/180 = 127, so
            // the text colour is 0x7F000000 and the background 0x7FFFFFFF. While lastScrollY is h
            // or more the colours are left unchanged.
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                var temp = max(0, scrollY)
                if (lastScrollY < h) {
                    temp = h.coerceAtMost(temp)
                    mScrollY = if (temp <= h) temp else h
                    // 按滚动距离渐变标题和背景的透明度
                    mViewBind.loveDevice.setTextColor(
                        ((255 * mScrollY / h) shl 24).or(
                            colorTitle
                        )
                    )
                    mViewBind.loveDeviceGroup.setBackgroundColor(
                        ((255 * mScrollY / h) shl 24).or(
                            colorTitleBg
                        )
                    )
                }
                // Stores the clamped value while below h and the raw value otherwise; the next
                // event's check against h reads it.
                lastScrollY = temp
            }
        })

        // 点击任务中心入口打开任务中心页面
        mViewBind.taskIconView.setOnClickListener {
            // The tap does nothing when no task-system URL is configured.
            var url = App.globalInstance.webConfig?.taskSystem?.url ?: return@setOnClickListener
            val viewId = TaskSystemManager.getViewId()
            // The view id from TaskSystemManager is appended to the configured URL with an
            // ampersand.
            url += "&viewId=$viewId"
            openWebFragment("", url.toString())
            // 跟踪 点击任务中心按钮
            TrackManagerDevice.trackTaskCenterButton()
        }
    }

    /**
     * Registers every observer with this fragment as lifecycle owner; most handlers redraw from
     * the latest DeviceManager and App values, not from the event payload.
     */
    override fun initObserver() {
        // 当前的设备信息
        App.globalInstance.observeCurrentDevice(this) { gmDevice ->
            checkBtPermissions()

            // A null device skips the redraw, but the Bluetooth check and the collection reload
            // still run.
            gmDevice?.let {
                updateDeviceChangedUI()
                updateConnectStatus(DeviceManager.connectState)
            }
            mViewModel.getCollectionList()
        }

        // 监听登录的状态
        App.globalInstance.observeLoginStatus(this) {
            // The icon is only ever made visible here; a false login status does not hide it.
            if (it) {
                mViewBind.taskIconView.visibility = View.VISIBLE
            }
        }

        // 设备任务中心入口
        App.globalInstance.mViewData.taskCountLveData.observe(this) {
            try {
                // A count of exactly 0.0 shows the all-done icon; any other count, fractions
                // included, shows the plain one.
                if (it.count == 0.0) {
                    mViewBind.taskIconView.setImageResource(com.pelraren.zhushou.res.R.drawable.taskcenter_icon_all_yes)
                } else {
                    mViewBind.taskIconView.setImageResource(com.pelraren.zhushou.res.R.drawable.taskcenter_icon)
                }
            } catch (err: Throwable) {
                err.printStackTrace()
            }
        }


        // 设备类型结构数据
        App.globalInstance.observeDeviceFeature(this) {
            // Feature data rebuilds the firmware check and fast tools and can change the
            // capability mask in getControlValue, so the connection display is redrawn as well.
            updateOnceState(DeviceManager.deviceFeature)
            LogUtils.eTag("收到devicefeature", "处理devicefeature")

            // 处理连接状态
            updateConnectStatus(App.globalInstance.getConnectStatus())


            // Cloud tool config is requested only when the feature data reports features enabled;
            // the debouncer merges repeated events.
            if (CurrentGMDeviceExt.featureEnabled(DeviceManager.deviceFeature)) {
                debouncer.debounce(250) {
                    fastToolViewModel.getCloudConfig()
                }
            }

        }


        // 设备动态能力的结构数据
        App.globalInstance.observeFeatureStatus(this) {
            // Feature controls are rebuilt only while the normal layout is visible; the mirroring
            // feature list is then posted from the status map entry under the support-feature key,
            // or null when that key is absent.
            updateFeatureState(DeviceManager.deviceFeature)

            checkIotNeedPopupDialog()

            // 更新更多工具
            fastToolViewModel.updateActive()

            // 更新投屏支持的特性
            App.globalInstance.mViewData.mirrorFeatures.postValue(
                it[MirrorStaticConfigEnum.CONFIG_KEY_SUPPORT_FEATURE_LIST.key]?.value
            )
        }

        App.globalInstance.observeDeviceInfo(this) {
            updateDeviceInfo(it)
        }
        App.globalInstance.observeConnectStatus(this) {
            // Only success and disconnect are tracked. On disconnect a TCP error trace is sent
            // first, and only when a failure reason is present, then the disconnect event.
            if (it == ConnectStatus.DEVICE_CONNECT_SUCCESS || it == ConnectStatus.DEVICE_DISCONNECT) {
                TrackManagerDevice.trackDeviceConnect()
                if (it == ConnectStatus.DEVICE_DISCONNECT) {
                    if (!DeviceManager.failReason.isNullOrEmpty()) {
                        TrackManagerDevice.trackTcpErrTrace(
                            DeviceManager.errorCode,
                            DeviceManager.failReason
                        )
                    }
                    TrackManagerDevice.trackDeviceDisconnect()
                }
            }
            // Every status change redraws the connection state, then the fast tools, then the
            // feature controls.
            updateConnectStatus(it)
            updateOnceState(DeviceManager.deviceFeature)
            updateFeatureState(DeviceManager.deviceFeature)
        }
        App.globalInstance.observeSubConnectStatus(this) {
            // Sub-statuses such as shutdown, sleep and screen-off feed the mask in
            // getControlValue, so the main status is re-read from App instead of being taken from
            // this event.
            updateConnectStatus(App.globalInstance.getConnectStatus())
            updateOnceState(DeviceManager.deviceFeature)
            updateFeatureState(DeviceManager.deviceFeature)
        }

        //观察cp01状态
        App.globalInstance.observeCP01LampStatus(this) {
            // A null lamp status is ignored, leaving the last shown lamp state.
            it?.let { updateLampStatus(it) }
        }

        // 我的收藏
        mViewModel.mViewData.movieCollectListData.observe(this) {
            // Collections are drawn only when the response carries data.
            it?.data?.let { data -> mViewBind.layoutDeviceNormal.setMyCollectionData(data) }
        }

        //观察投屏状态
        App.globalInstance.observeMirrorState(this) {
            mViewBind.layoutDeviceNormal.addFastTool(DeviceManager.deviceFeature) // 更新投屏状态下的按钮
            mViewBind.layoutDeviceCp01.updateMirrorState() // 更新投屏状态

            val deviceInfo = App.globalInstance.getDeviceInfo()
            // Strips the "Android " prefix, so "Android 9.0" becomes "9.0"; with no device info
            // the version is null.
            val androidVersion = deviceInfo?.androidVersion?.replace("Android ", "")
            // canGlobalBle is the negation of versionCompare against "8.0"; together with active
            // mirroring and no audio support it decides whether the sound page opens.
            val canGlobalBle = !GmDeviceUtil.versionCompare("8.0", androidVersion)
            val supportAudio = GimiCastHelper.isCurrentSessionSupportAudio()
            Log.i(TAG, "initObserver: supportAudio=$supportAudio， it=$it, canGlobalBle=$canGlobalBle")
            mViewBind.layoutDeviceNormal.updatePauseUI(supportAudio)
            // 当前投屏不支持声音时打开投屏声音页面
            if (it && canGlobalBle && !supportAudio) {
                val manager = fragmentManager
                // Opening a fragment after the manager has saved its state would throw, so the
                // sound page is skipped then, not deferred.
                if (manager != null && !manager.isStateSaved) {
                    Log.i(TAG, "initObserver: supportAudio=$supportAudio， openFragment")
                    openFragment(null, "/DEVICES/MirrorSoundFragment")
                }
            }
            fastToolViewModel.updateActive()
            // mirrorUIState is set with value on the main thread, so the observer below updates
            // the layout and floating window at once.
            if (it) {
                App.globalInstance.mViewData.mirrorUIState.value = 1
                mViewBind.layoutDeviceNormal.showFloat()
            } else {
                App.globalInstance.mViewData.mirrorUIState.value = 0
                mViewBind.layoutDeviceNormal.closeFloat()
            }
        }
        // 观察投屏状态改变UI
        App.globalInstance.mViewData.mirrorUIState.observe(this) {
            // The floating view "set" is updated only if it exists; any state other than 1 shows
            // the continue icon and the paused label.
            mViewBind.layoutDeviceNormal.updateMirrorUI(it)
            EasyFloat.getFloatView("set")?.let { floatView ->
                val btnPause = floatView.findViewById<ImageView>(R.id.btnPauseMirror)
                if (it == 1) {
                    btnPause.setImageResource(com.pelraren.zhushou.res.R.drawable.icon_mirror_float_pause)
                } else {
                    btnPause.setImageResource(com.pelraren.zhushou.res.R.drawable.icon_mirror_float_continue)
                }
                val tvFloatState = floatView.findViewById<TextView>(R.id.tvFloatState)
                if (it == 1) {
                    tvFloatState.text = "投屏中"
                } else {
                    tvFloatState.text = "投屏暂停"
                }
            }
        }

        // 收到MQTT消息时刷新cp01灯状态
        try {
            // Each MQTT message triggers a fresh CP01 lamp status poll; the try keeps a
            // registration failure from stopping the observers after it.
            MqttManager.mqttMessageLivedate.observe(this@DeviceInfoFragment) {
                LogUtils.d("MQTT", "=========>getCp01LightStatusOnLoop>")
                DeviceManager.getCp01LightStatusOnLoop()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // 系统蓝牙状态改变
        try {
            BleManager.observeBtDeviceState(this@DeviceInfoFragment) {
                // While logically connected, Bluetooth changes are left to the connect-status
                // observer; otherwise the connection display is redrawn, since Bluetooth
                // availability feeds getControlValue's mask.
                if (DeviceManager.isLogicConnected.not()) {
                    // 未逻辑连接时刷新连接状态
                    updateConnectStatus(App.globalInstance.getConnectStatus())
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }


        // 观察点击项目
        App.globalInstance.mViewData.deviceInfoClickFastTool.observe(this) {
            // The pair holds the tool key and whether the tap came from the "more" list, forwarded
            // to the shared tool view model.
            val key = it.first
            val isFromMore = it.second
            fastToolViewModel.click(key, isFromMore)
        }

        // 观察首页工具列表的数据
        fastToolViewModel.mViewData.tools.observe(this) { list ->
            val onlyHomeList = mutableListOf<BaseItem<SmartToolItem>>()
            // hasNew is set by any SmartToolItem flagged new, even one not on the home list; home
            // items are passed as copies, not as the full list's instances.
            var hasNew = false
            list.forEach { tool ->
                val toolData = tool.data
                if (toolData is SmartToolItem) {
                    // 处理首页工具
                    if (toolData.isHomeTool) {
                        val copy = toolData.copy()
                        onlyHomeList.add(BaseItem(copy))
                    }
                    // 判断是否是NEW
                    if (toolData.isNew) {
                        hasNew = true
                    }
                }
            }
            // 更新首页工具列表
            mViewBind.layoutDeviceNormal.updateFastTools(onlyHomeList)
            // 更新首页工具HOT/NEW
            mViewBind.layoutDeviceNormal.updateFastToolsHasNew(hasNew)
        }

        // 设备被强制解绑，需要重新绑定
        App.globalInstance.observeForceUnbind(this) {
            // TIP2 shows the share-success dialog for the affected device; every other bind type
            // opens the device search page as a dialog.
            if (it.type == BindType.TIP2) {
                showShareSuccessDialog(
                    it.device,
                    false,
                    true,
                )
            } else {
                showDialog(
                    "/DEVICES/DevicesSearchFragment",
                    true,
                    null,
                    true,
                    false,
                    "device_bind_device"
                )
            }
        }

    }


    // 更新设备内容
    private fun updateDeviceChangedUI() {
        // Chooses which layout is visible; updateFeatureState and onHiddenChanged both branch on
        // that visibility later.
        mViewBind.deviceName.text = DeviceManager.getDeviceName()
        val currentDevice = App.globalInstance.getCurrentDevice()
        if (currentDevice != null && CurrentGMDeviceExt.isCp01(currentDevice)) {
            // A CP01 device starts a lamp status poll, and until a status arrives the lamp text
            // reads offline.
            DeviceManager.getCp01LightStatusOnLoop()
            // cp01设备状态
            if (App.globalInstance.getCP01LampStatus() == null) {
                mViewBind.lightText.text = getString(com.pelraren.zhushou.res.R.string.device_lamp_offline)
            }
            mViewBind.deviceStatusLight.visibility = View.VISIBLE
            mViewBind.layoutDeviceCp01.visibility = View.VISIBLE
            mViewBind.layoutDeviceNormal.visibility = View.GONE
        } else {
            mViewBind.deviceStatusLight.visibility = View.GONE
            mViewBind.layoutDeviceCp01.visibility = View.GONE
            mViewBind.layoutDeviceNormal.visibility = View.VISIBLE
        }
    }

    /**
     * Only refreshes the name; a null info leaves the screen unchanged.
     */
    private fun updateDeviceInfo(deviceInfo: DeviceInfo?) {
        deviceInfo?.let {
            mViewBind.deviceName.text = DeviceManager.getDeviceName()
        }
    }

    /**
     * Runs on feature data and on every status change; the firmware check and fast tools are
     * rebuilt from the passed feature, which may be null.
     */
    private fun updateOnceState(featureDevice: DeviceFeatureBean?) {
        mViewBind.deviceName.text = DeviceManager.getDeviceName()

        mViewBind.layoutDeviceNormal.checkDeviceFirmware(featureDevice)
        mViewBind.layoutDeviceNormal.addFastTool(featureDevice)
        mViewBind.layoutDeviceNormal.addFastApp()
    }

    private fun checkIotNeedPopupDialog() {
        mViewBind.layoutDeviceNormal.checkSoundNeedPopupDialog()
    }

    /**
     * Skipped entirely while the normal layout is hidden, as it is for CP01 devices, so no sound,
     * power, IoT or history controls are built then.
     */
    private fun updateFeatureState(connectedDevice: DeviceFeatureBean?) {
        if (mViewBind.layoutDeviceNormal.visibility == View.VISIBLE) {
            mViewBind.layoutDeviceNormal.addSoundLightControl(connectedDevice)
            mViewBind.layoutDeviceNormal.checkPowerOff()
            mViewBind.layoutDeviceNormal.addIotControl(connectedDevice)
            mViewBind.layoutDeviceNormal.addVideoHistory(connectedDevice)
        }
    }

    /**
     * Last state code from getControlValue for non-CP01 devices, starting at 4 like
     * getControlValue's fallback; updateConnectStatus passes it to getDeviceApng as the previous
     * state.
     */
    private var oldStatus = 4
    /**
     * RGB only; the scroll listener ORs in the alpha byte, giving opaque white at full fade.
     */
    private val colorTitleBg = 0xFFFFFF

    /**
     * Last raw status sent to the CP01 layout, -1 meaning none; the normal branch resets it, so
     * switching back to a CP01 device always pushes the status.
     */
    private var cp01StatusOld: Int = -1

    /**
     * 更新连接状态
     */
    private fun updateConnectStatus(status: Int) {
        // Nothing is redrawn without a selected device. previousStatus is read before the normal
        // branch overwrites oldStatus, so getDeviceApng compares the new status with the prior
        // call's state code.
        val gmDevice = App.globalInstance.getCurrentDevice() ?: return
        val previousStatus = oldStatus

        if (CurrentGMDeviceExt.isCp01(gmDevice)) {
            // For CP01 the text and dot follow only the logical connection flag; the raw status
            // goes to the CP01 layout only when it differs from the last one sent.
            mViewBind.connectText.text =
                if (DeviceManager.isLogicConnected) {
                    "投影已连接"
                } else {
                    "投影未连接"
                }
            mViewBind.connectText.setCompoundDrawablesWithIntrinsicBounds(
                if (DeviceManager.isLogicConnected) com.pelraren.zhushou.res.R.drawable.ic_dot_green else com.pelraren.zhushou.res.R.drawable.ic_dot_gray,
                0, 0, 0
            )
            if (cp01StatusOld != status) {
                cp01StatusOld = status
                mViewBind.layoutDeviceCp01.updateConnectStatus(status)
            }
        } else {
            cp01StatusOld = -1

            // 获取配置信息
            val controlValue: DeviceStatusBean.ControlValue = getControlValue(status)

            // 状态变化
            if (oldStatus != controlValue.stateCode) {
                // oldStatus keeps the matched state code, not the raw status argument.
                oldStatus = controlValue.stateCode
            }

            // cp02 关机状态使用单独的文案和图标
            val temp = DeviceStatusBean.ControlValue(
                code = controlValue.code,
                stateText = if (DeviceManager.currentDevice?.let { CurrentGMDeviceExt.isCp02(it) } == true && controlValue.stateCode == 20) {
                    "设备已关机"
                } else controlValue.stateText,
                stateCode = controlValue.stateCode,
                mainTitle = if (DeviceManager.currentDevice?.let { CurrentGMDeviceExt.isCp02(it) } == true && controlValue.stateCode == 20) {
                    "开机"
                } else controlValue.mainTitle,
                mainIcon = if (DeviceManager.currentDevice?.let { CurrentGMDeviceExt.isCp02(it) } == true && controlValue.stateCode == 20) {
                    com.pelraren.zhushou.res.R.mipmap.ic_device_poweroff
                } else controlValue.mainIcon,
                isLoading = controlValue.isLoading,
                mainAction = controlValue.mainAction,
                subTitle = controlValue.subTitle,
                subAction = controlValue.subAction
            )
            // The CP02 override of text, title and icon applies only when stateCode is 20; every
            // other field is copied. The text comes from the matched rule, but the dot colour
            // follows isEnableTcp alone.
            mViewBind.connectText.text = temp.stateText
            mViewBind.layoutDeviceNormal.updateSupportFeature(temp, App.globalInstance.getDeviceFeature())
            mViewBind.connectText.setCompoundDrawablesWithIntrinsicBounds(
                if (DeviceManager.isEnableTcp) com.pelraren.zhushou.res.R.drawable.ic_dot_green else com.pelraren.zhushou.res.R.drawable.ic_dot_gray,
                0,
                0,
                0
            );
        }


        // Image selection also runs for CP01 devices; errors thrown while starting it are logged,
        // not rethrown.
        try {
            getDeviceApng(
                newStatus = status,
                oldStatus = previousStatus,
                sn = App.globalInstance.getCurrentDevice()?.sn,
                name = App.globalInstance.getCurrentDevice()?.pelrarenProductName
            ) {
                val imagePath = it.imagePath
                if (it.isApng) {
                    // isApng stays true only when a scene path was found, so the path is a String
                    // here; animation starts in setUrl's callback.
                    mViewBind.deviceImage.setUrl(imagePath as String) { _, _, _ ->
                        mViewBind.deviceImage.startAnimating()
                    }
                } else if (imagePath is String) {
                    // Still images load through Coil, either a product image string or, in the
                    // next branch, the default drawable resource id.
                    mViewBind.deviceImage.load(imagePath) {

                    }
                } else if (imagePath is Int) {
                    mViewBind.deviceImage.load(imagePath) {
                    }
                }
            }
        } catch (err: Throwable) {
            err.printStackTrace()
        }

        App.updateTime = 0
    }

    /**
     * Builds a capability mask, then returns the first rule of the status's config whose code bits
     * are all set in the mask. Since matchValue and code never exceed code, the >= test holds only
     * on equality, a subset check. Example: features enabled and BLE control give 0x300; a rule
     * coded 0x100 matches (0x300 and 0x100 = 0x100), one coded 0x180 does not (0x100 < 0x180).
     * Rule order decides which of several matches wins; with none, the status default is used.
     */
    private fun getControlValue(status: Int): DeviceStatusBean.ControlValue {
        // 按设备能力拼出匹配值，再与状态配置中的匹配规则比较
        val matchValue = 0x000 or
                (if (CurrentGMDeviceExt.featureEnabled(App.globalInstance.getDeviceFeature())) 0x200 else 0x000) or // 特性可用
                (if (CurrentGMDeviceExt.bleControlAvailable(App.globalInstance.getDeviceFeature())) 0x100 else 0x000) or // 蓝牙控制可用
                (if (DeviceManager.blueRemoteCanUse()) 0x80 else 0x000) or // 蓝牙遥控可用
                (if (DeviceManager.powerOnAvailable()) 0x40 else 0x000) or // 可开机
                (if (DeviceManager.subConnectState == ConnectStatus.DEVICE_SHUTDOWN) 0x20 else 0x000) or
                (if (DeviceManager.subConnectState == ConnectStatus.DEVICE_SLEEP) 0x10 else 0x000) or
                (if (DeviceManager.subConnectState == ConnectStatus.DEVICE_SCREEN_OFF) 0x08 else 0x000) or
                (if (App.globalInstance.getDeviceFeature()?.detail?.illegalProduct == true) 0x004 else 0x000) //不合法产品标识

        // A status with no config entry falls back to a fixed not-connected value with state code
        // 4.
        val statusBean = DeviceStatusConfig.statusMap[status]
        if (statusBean != null) {
            LogUtils.v(
                "获取匹配状态 : ",
                "status = $status",
                "statusBean = $statusBean , matchValue = ${with(TextExt) { matchValue.toBinaryString() }}"
            )
            val defaultStatus: DeviceStatusBean.ControlValue = statusBean.default
            statusBean.matchRules.forEach {
                if ((matchValue and it.code.toInt()) >= it.code) {
                    LogUtils.v("获取匹配状态 : ", "forEach.currentStatus = $it")
                    return it
                }
            }
            LogUtils.v("获取匹配状态 : ", "currentStatus = $defaultStatus")
            return defaultStatus
        }
        LogUtils.v(
            "获取匹配状态 : ", " statusBean null return 默认 , status = $status"
        )
        // Same state code 4 that oldStatus starts with.
        return DeviceStatusBean.ControlValue(
            0,
            "设备未连接",
            4,
            "连接设备",
            com.pelraren.zhushou.res.R.mipmap.icon_connect,
            false
        )
    }

    /**
     * Works out the device image on the IO dispatcher and hands it to func on the main dispatcher;
     * a scene animation is preferred, then the product image, then a bundled drawable.
     */
    private fun getDeviceApng(
        newStatus: Int,
        oldStatus: Int,
        sn: String?,
        name: String?,
        func: (image: DeviceImage) -> Unit
    ) {
        // Tied to the view lifecycle scope; without a current view the call returns and func is
        // never invoked.
        val scope = viewLifecycleOwnerLiveData.value?.lifecycleScope ?: return
        scope.launchIO {
            val spuConfig = DeviceManager.getSpuConfig(sn, name)
            var imagePath: String? = null
            // 根据新旧状态选择场景动画
            if (spuConfig != null && spuConfig.openScene?.ani?.isNotEmpty() == true) {
                // Scenes are considered only when the open-scene animation is non-empty. New 1
                // after old 21 uses wake, other new 1 uses open; new 4 or 22 uses sleep after 1
                // and restart-closing after 21; new 20 uses restart-closing; new 21 after 1 uses
                // close. Example: new 4, old 1 picks sleepScene.ani.
                when (newStatus) {
                    1 -> {
                        imagePath = if (oldStatus == 21) {
                            spuConfig.wakeScene?.ani
                        } else {
                            spuConfig.openScene?.ani
                        }
                    }
                    4, 22 -> {
                        when (oldStatus) {
                            1 -> imagePath = spuConfig.sleepScene?.ani
                            21 -> imagePath = spuConfig.restartClosingScene?.ani
                        }
                    }
                    20 -> {
                        imagePath = spuConfig.restartClosingScene?.ani
                    }
                    21 -> {
                        if (oldStatus == 1) imagePath = spuConfig.closeScene?.ani
                    }
                }
            }

            // Starts marked as an animation with an empty path; each fallback below clears isApng.
            val deviceImage = DeviceImage(true, "")
            // A missing or empty scene path, including pairs the when leaves unset such as new 4
            // after old 22, falls back to the product image.
            if (imagePath.isNullOrEmpty()) {
                deviceImage.isApng = false
                // 没有场景动画时使用产品默认图
                imagePath = DeviceManager.defaultProductImage(sn, name)
            }

            // With no product image either, the default drawable id is used, so imagePath ends as
            // a String or an Int.
            if (imagePath.isNullOrEmpty()) {
                deviceImage.isApng = false
                deviceImage.imagePath = com.pelraren.zhushou.res.R.mipmap.device_default
            } else {
                deviceImage.imagePath = imagePath
            }
            // The callback touches views, so it is switched back to the main dispatcher.
            scope.launchMain {
                func(deviceImage)

            }
        }

    }


    /**
     * The online flag picks the dot and text; the lamp mode goes to the CP01 layout in both cases.
     */
    private fun updateLampStatus(lampStatusBean: LampStatusBean) {
        if (lampStatusBean.isOnline) {
            mViewBind.lightText.setCompoundDrawablesWithIntrinsicBounds(
                com.pelraren.zhushou.res.R.drawable.ic_dot_green,
                0,
                0,
                0
            )
            mViewBind.lightText.text = getString(com.pelraren.zhushou.res.R.string.device_lamp_online)
        } else {
            mViewBind.lightText.setCompoundDrawablesWithIntrinsicBounds(
                com.pelraren.zhushou.res.R.drawable.ic_dot_gray,
                0,
                0,
                0
            )
            mViewBind.lightText.text = getString(com.pelraren.zhushou.res.R.string.device_lamp_offline)
        }
        mViewBind.layoutDeviceCp01.updateLampMode(lampStatusBean)
    }

    //设置点击监听
    override fun onClick(item: View) {
        // Views whose tag is not a String are ignored.
        val tag = item.tag
        if (tag is String) {
            ToolsManager.open(tag, this, isAllTools = null, isDevicePage = true)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs after a 100 ms delay and only if the fragment is still visible and its view model
        // is ready; the normal layout reloads collections and apps, CP01 refreshes remote mode,
        // and both fetch the unfinished task count.
        if (hidden.not()) { // 这个页面显示的时候刷新界面

            lifecycleScope.launchMain(100) {
                if (isVisible && isInitViewModel()) {

                    when {
                        mViewBind.layoutDeviceNormal.visibility == View.VISIBLE -> {
                            mViewModel.getCollectionList()
                            mViewBind.layoutDeviceNormal.addFastApp()
                        }
                        mViewBind.layoutDeviceCp01.visibility == View.VISIBLE -> mViewBind.layoutDeviceCp01.updateRemoteMode()
                    }

                    mViewModel.getNotFinishTaskCount() //获取未完成任务中心数据
                }
            }
        }

    }


    //检查蓝牙权限
    private fun checkBtPermissions() {
        // 蓝牙开启时才需要做权限弹窗提示。低版本不需要检测蓝牙权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && BleManager.isBluetoothOn()) { // 蓝牙权限检测：S：12
            // The flag is set before the "never ask again" preference check, so a later device
            // change does not re-check even when that preference stops this run.
            if (!isCheckBtPermissions) {
                isCheckBtPermissions = true
                //选择了不再询问
                if (SPUtils.getInstance().getBoolean("BLUETOOTH_AGAIN_DIS", false)) return
                // After 500 ms on the IO dispatcher it requires the fragment still visible and a
                // stored user; a granted permission clears BLUETOOTH_DIS so a future refusal can
                // prompt again.
                lifecycleScope.launchIO(500) {
                    if (!isVisible) return@launchIO
                    if (mViewModel.getUserDb() != null) {
                        //已经处理了
                        var isRe = false
                        //判断有无蓝牙权限
                        if (BleManager.checkPermission()) {
                            //下次弹
                            SPUtils.getInstance().put("BLUETOOTH_DIS", false)
                            return@launchIO
                        }
                        // When the system asks for a rationale the dialog is shown and isRe blocks
                        // a second one; otherwise it is shown only while BLUETOOTH_DIS is false,
                        // which the PermissionX callbacks set after a refusal.
                        activity?.let {
                            if (PermissionX.shouldShowRequestPermissionRationale(
                                    it, android.Manifest.permission.BLUETOOTH_CONNECT
                                )
                            ) {
                                showBtPermissionDialog()
                                isRe = true
                            }
                            if (SPUtils.getInstance().getBoolean("BLUETOOTH_DIS", false)) {
                                return@launchIO
                            } else {
                                // 未处理则申请权限弹窗
                                if (!isRe) showBtPermissionDialog()
                            }
                        }
                    }
                }
            }
        }


    }

    /**
     * 检查定位权限
     */
    private fun checkLocationPermissions() {
        // Same flow as checkBtPermissions with location keys and a 1500 ms delay, but with no SDK
        // or radio condition; both fine and coarse location must be granted to skip the prompt.
        if (isCheckLocationPermissions) return
        isCheckLocationPermissions = true
        if (SPUtils.getInstance().getBoolean("LOCATION_AGAIN_DIS", false)) return
        lifecycleScope.launchIO(1500) {
            if (!isVisible) return@launchIO
            if (mViewModel.getUserDb() != null) {
                //已经处理了
                var isRe = false
                if (PermissionX.isGranted(
                        App.instance, android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) && PermissionX.isGranted(
                        App.instance, android.Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    //下次弹
                    SPUtils.getInstance().put("LOCATION_DIS", false)
                    return@launchIO
                }

                // Only the rationale and dialog part is guarded; errors there are logged.
                try {
                    activity?.let {
                        if (PermissionX.shouldShowRequestPermissionRationale(
                                it, android.Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        ) {
                            showLocationPermissionDialog()
                            isRe = true
                        }
                        if (SPUtils.getInstance().getBoolean("LOCATION_DIS", false)) {
                            return@launchIO
                        } else {
                            // 未处理则申请权限弹窗
                            if (!isRe) showLocationPermissionDialog()
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 定位权限弹窗
     */
    private fun showLocationPermissionDialog() {
        // Switches to the main dispatcher because the check methods call it from IO. Declining
        // sets LOCATION_AGAIN_DIS, which stops checkLocationPermissions before its delay; allowing
        // asks the system, and being sent to settings or asked to explain sets LOCATION_DIS.
        lifecycleScope.launchMain {
            // 权限申请原因的弹窗
            val newFragment = this@DeviceInfoFragment.showAlertDialog(
                "允许“星幕”使用你的位置？",
                "为了更好的设备连接体验，需要您开启定位权限以获取当前手机连接的WiFi名称，是否允许？",
                "允许",
                "不允许",
            )
            // The listener and button colour are applied only when showAlertDialog returns an
            // AlertDialogFragment.
            if (newFragment != null && newFragment is AlertDialogFragment) {
                newFragment.alertDialogListener = (object : AlertDialogFragment.AlertDialogListener {
                    /**
                     * 点击取消，标记不再弹窗，减少权限申请弹窗次数
                     */
                    override fun onCancelClicked() {
                        // 点击取消，弹窗不再提示
                        SPUtils.getInstance().put("LOCATION_AGAIN_DIS", true)
                    }

                    /**
                     * 点击允许，调用系统去动态获取权限
                     */
                    override fun onSureClicked() {
                        // No request is made once the fragment has lost its activity; the request
                        // result itself is not handled here.
                        activity?.let { activity ->
                            PermissionX.init(activity)
                                .permissions(
                                    arrayListOf(
                                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                        android.Manifest.permission.ACCESS_FINE_LOCATION
                                    )
                                )
                                .onForwardToSettings { _, _ ->
                                    SPUtils.getInstance().put("LOCATION_DIS", true)
                                }
                                .onExplainRequestReason { _, _ ->
                                    SPUtils.getInstance().put("LOCATION_DIS", true)
                                }
                                .request { _, _, _ ->
                                }

                        }
                    }
                })
                newFragment.setRightColor(com.pelraren.zhushou.layout.R.color.blue_276EF1)
            }
        }
    }

    // 申请系统蓝牙权限
    private fun showBtPermissionDialog() {
        // Mirrors the location dialog with Bluetooth keys and BleManager's permission list;
        // BLUETOOTH_AGAIN_DIS set on decline is checked in checkBtPermissions before its delay.
        lifecycleScope.launchMain {
            // 权限申请原因的弹窗
            val newFragment = this@DeviceInfoFragment.showAlertDialog(
                "允许“星幕”使用蓝牙权限？",
                "星幕会在绑定设备时通过蓝牙连接设备，是否允许打开?",
                "允许",
                "不允许",
            )

            if (newFragment != null && newFragment is AlertDialogFragment) {
                newFragment.alertDialogListener = (object : AlertDialogFragment.AlertDialogListener {
                    /**
                     * 点击取消，标记不再弹窗，减少权限申请弹窗次数
                     */
                    override fun onCancelClicked() {
                        // 点击取消，弹窗不再提示
                        SPUtils.getInstance().put("BLUETOOTH_AGAIN_DIS", true)

                    }

                    /**
                     * 点击允许，调用系统去动态获取权限
                     */
                    override fun onSureClicked() {
                        activity?.let { activity ->
                            PermissionX.init(activity)
                                .permissions(BleManager.getPermissionList())
                                .onForwardToSettings { _, _ ->
                                    //禁止弹窗
                                    SPUtils.getInstance().put("BLUETOOTH_DIS", true)
                                }
                                .onExplainRequestReason { _, _ ->
                                    //禁止弹窗
                                    SPUtils.getInstance().put("BLUETOOTH_DIS", true)
                                }
                                .request { _, _, _ ->
                                }

                        }
                    }
                })
                newFragment.setRightColor(com.pelraren.zhushou.layout.R.color.blue_276EF1)
            }
        }

    }


}
