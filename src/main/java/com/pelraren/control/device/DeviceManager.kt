package com.pelraren.control.device

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.device.IotDeviceBean
import com.pelraren.api.util.SPUtils
import com.pelraren.control.bean.CmdCallbackBean
import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.control.bluetooth.BleManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.database.bean.device.DeviceFeatureBean
import com.pelraren.database.bean.device.DeviceInfo
import com.pelraren.database.bean.device.DeviceStateBean
import com.pelraren.database.bean.device.FeatureItem
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.utils.UniqueIDUtils
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.util.GsonUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay

object DeviceManager {

    const val TAG = "DeviceManager"
    private const val SP_KEY_USER_FEATURE_ = "sp_key_user_feature_"
    private const val SP_KEY_DEVICE_NAME_ = "sp_key_device_name_"

    const val SP_KEY_USER_SELECT_DEVICE = "sp_key_user_select_device"
    const val SP_KEY_SPEAKER_UUID = "sp_key_speaker_uuid"
    const val METHOD_FORCE_BIND = "device_force_bind"//强制绑定
    const val TYPE_IOT_PART_CURTAIN = 6
    const val TYPE_IOT_PART_SOUND = 7
    var gmaxDeviceSn = ""

    /**
     * 断开时间
     */
    var shutdownTime: Long = 0L

    /**
     * 设备逻辑连接
     */
    val isLogicConnected: Boolean
        get() = connectState == 1

    /**
     * 设备是否可用
     */
    val isEnableDevice: Boolean
        get() {
            // Sub-state 22 is the shutdown state (it records shutdownTime and stops BLE); a CP02
            // device is also unusable in sub-state 20.
            if (connectState != 1 || subConnectState == 22) return false
            currentDevice?.let { device ->
                if (CurrentGMDeviceExt.isCp02(device) && subConnectState == 20) {
                    return false
                }
            }
            return true
        }
    /**
     * TCP是否可用
     */
    val isEnableTcp: Boolean
        get() = connectState == 1 && subConnectState != 22

    /**
     * 设备是否锁连接
     */
    val isLockConnect: Boolean
        get() = connectState == 1 || connectState == 2
    var isConnectSuccess = false
    private var startConnectSuccessTime = 0L
    val isTcp: Boolean get() = currentDevice?.isTcp ?: false

    //计时
    private var connectDuration = 0L
    fun getConnectDuration() = connectDuration

    var startConnectFirstTime = 0L
        private set
    var seriesElapesedTime = 0L
        private set
    private var startConnectTime = 0L
    fun getStartConnectTime() = startConnectTime
    var elapsedTime = 0L
        private set
    var intranetIpFrom = "no_ip_acquired"
        private set
    var endConnectTime = 0L
        private set
    var requestForceBindTime = 0L
        private set
    var requestBindTime = 0L
        private set
    private var loopTime = 0L
    private var isOnSwitch = false

    /**
     * 使用 IOT 服务 IP 的次数
     */
    private var useIotFailNumber = 0
    private var isSearching = true

    // 校验结果
    var isVerifySuccess: Boolean? = null
        private set
    var isFirstTime = false
        private set

    var connectSessionId: String = UniqueIDUtils.createSessionId()
    var connectMethod: String? = null
    var udpFailReason: String? = null
    private var connectMethodMap = HashMap<String, String>()

    var failReason: String? = null
    var errorCode: String? = null
    var connectGmDevice: GMDevice? = null
    private var connectIp: String? = null
    fun getConnectIp() = connectIp
    var isBanded = false

    private var checkIotJob: Job? = null
    private var loopDeviceStateJob: Job? = null
    private var lampStateloopDeviceStateJob: Job? = null
    private var searchJob: Job? = null
    private var donaldSpeaker = false
    private var get50023Time = 0L

    val currentDevice: UserDeviceItem? get() = App.getGlobalInstance().getCurrentDevice()
    val deviceFeature: DeviceFeatureBean? get() = App.getGlobalInstance().getDeviceFeature()
    val deviceInfo: DeviceInfo? get() = App.getGlobalInstance().getDeviceInfo()
    val connectState: Int get() = App.getGlobalInstance().getConnectStatus()
    val subConnectState: Int get() = App.getGlobalInstance().getSubConnectStatus()
    val gmDevice: GMDevice? get() = App.getGlobalInstance().getGmtDevice()
    val userBindDevices = CopyOnWriteArrayList<UserDeviceItem>()
    val userSharedDevices = CopyOnWriteArrayList<UserDeviceItem>()
    val localSearchDevices = ConcurrentHashMap<String, GMDevice>()
    val iotDevices = ConcurrentHashMap<String, IotDeviceBean>()
    val bleDeviceIps = ConcurrentHashMap<String, String>()
    private val featureStateMap = HashMap<String, DeviceStateBean>()
    private val featureHardMap = HashMap<String, FeatureItem>()
    private var pingResult = ConcurrentHashMap<String, Boolean>()
    private var pingPercentage = ConcurrentHashMap<String, Pair<Long, Long>>()
    private val fastDeviceAppList = CopyOnWriteArrayList<DeviceApp.Appitem>()
    private val installedDeviceAppList = CopyOnWriteArrayList<DeviceApp.Appitem>()

    // 指令回调：成功时更新功能状态并通知
    private val cmdCallbackBean: (CmdCallbackBean<DeviceStateBean>) -> Unit = { call ->
        if (call.code == 0) {
            call.data?.let { featureStateMapValue(it.featureDetailInfo) }
            notifyFeatureStatus(featureStateMap)
        }
    }

    fun notifyConnectStatusChanged(state: Int) {
        if (connectState != state) {

            // Entering state 2 (connecting) starts a new attempt: the first-attempt time is kept
            // across retries, the verify result and failure fields are reset, and a new session id
            // is created. Any other state ends the attempt and records its elapsed time.
            when (state) {
                2 -> {
                    if (startConnectFirstTime == 0L) startConnectFirstTime = System.currentTimeMillis()
                    isVerifySuccess = null
                    failReason = ""
                    udpFailReason = ""
                    updateErrorCode("-1")
                    startConnectTime = System.currentTimeMillis()
                    connectSessionId = UniqueIDUtils.createSessionId()
                }

                else -> {
                    if (state == 1) isConnectSuccess = true
                    endConnectTime = System.currentTimeMillis()
                    if (startConnectTime != 0L) elapsedTime = endConnectTime - startConnectTime
                    startConnectTime = 0L
                    if (state == 1) {
                        // seriesElapesedTime covers all retries from the first state-2 entry up to
                        // success, e.g. first try at 1000 ms and success at 4500 ms gives 3500;
                        // elapsedTime covers only the last attempt.
                        if (startConnectFirstTime != 0L) seriesElapesedTime = endConnectTime - startConnectFirstTime
                        startConnectFirstTime = 0L
                        startConnectSuccessTime = System.currentTimeMillis()
                    }
                }
            }
            // Leaving state 1 turns the time since success into connectDuration, e.g. connected at
            // 10000 ms and dropped at 70000 ms gives 60000.
            if (state != 1) {
                if (startConnectSuccessTime != 0L) connectDuration =
                    System.currentTimeMillis() - startConnectSuccessTime
                startConnectSuccessTime = 0L
            }
        }
        // This runs even when the state is already 1, so repeated reports of 1 restart the success
        // timer and clear the sub-state and shutdownTime again.
        if (state == 1) {
            startConnectSuccessTime = System.currentTimeMillis()
            notifySubConnectStatusChanged(1)
        }
        if (connectState != state) LogUtils.dTag("connect", "STEP.>>>.UPDATE connectState $connectState ==>> $state")
        // The global status is written last, so comparisons above still see the previous state.
        App.getGlobalInstance().updateConnectStatus(state)
    }

    fun notifySubConnectStatusChanged(state: Int) {
        when (state) {
            1 -> shutdownTime = 0L
            // 32 and 31 set the verify result; it stays null until one of them arrives and is
            // reset to null on each new attempt.
            32 -> isVerifySuccess = true
            31 -> isVerifySuccess = false
            // Shutdown clears the LAN results so a later search starts from an empty map, and
            // records the time of the shutdown.
            22 -> {
                shutdownTime = System.currentTimeMillis()
                localSearchDevices.clear()
                BleManager.shutdown()
            }
        }
        LogUtils.dTag("connect", "更新副状态 STEP.>>>.UPDATE subConnectState $subConnectState ==>> $state")
        App.getGlobalInstance().updateSubConnectStatus(state)
    }
    private fun notifyFeatureStatus(status: HashMap<String, DeviceStateBean>) {
        App.getGlobalInstance().updateFeatureStatus(status)
    }
    private fun notifyCurrentDeviceChanged(device: UserDeviceItem?) {
        if (device == null) App.getGlobalInstance().updateCurrentDevice(null)
        else MainScope().launchIO {
            // 没有缓存的 feature 时，只补全设备名称
            val deviceFeature = getCacheDeviceFeature(device.pid ?: device.sn)
            if (deviceFeature == null) {
                getCacheDeviceName(device.pid ?: device.sn)?.let {
                    device.deviceName = it
                }
                LogUtils.eTag("DEVICE", "no_sync_feature")
                App.getGlobalInstance().updateCurrentDevice(device)
                return@launchIO
            }
            var isExsit = false
            // A device matches on pid or sn. The stored entry is swapped for a clone of the new
            // device that keeps the list's own name; the first match wins and shared devices are
            // checked only when no bound device matched.
            for ((index, value) in userBindDevices.withIndex()) {
                if (value.pid == device.pid || value.sn == device.sn) {
                    isExsit = true
                    val device1 = device.clone()
                    device1!!.name = value.name
                    userBindDevices[index] = (device1)
                    break
                }
            }
            if (!isExsit) {
                for ((index, value) in userSharedDevices.withIndex()) {
                    if (value.pid == device.pid || value.sn == device.sn) {
                        val device1 = device.clone()
                        device1!!.name = value.name
                        userSharedDevices[index] = (device1)
                        break
                    }
                }
            }

            //donaldSpeaker为扬声器设备
            donaldSpeaker =
                deviceFeature.func?.find { it.iotPartType == TYPE_IOT_PART_SOUND } != null

            // For speaker devices the display name comes from the IOT record; sn is assumed
            // non-null here and a null sn throws.
            if (donaldSpeaker) {
                getIotDevice(device.sn!!)?.let {
                    device.deviceName = it.name
                }
            }
            App.getGlobalInstance().updateCurrentDevice(device)
        }
    }

    private fun notifyDeviceFeatureChanged(feature: DeviceFeatureBean?) {
        feature?.hard?.forEach {
            featureHardMapValue(it)
        }
        App.getGlobalInstance().updateDeviceFeature(feature)
    }

    private fun notifyDeviceInfoChanged(device: DeviceInfo?) {
        device?.pid?.let { pid ->
            device.deviceName?.let { deviceName ->
                saveCacheDeviceName(pid, deviceName)
            }
        }
        App.getGlobalInstance().updateDeviceInfo(device)
    }

    private fun saveDeviceFeature(feature: DeviceFeatureBean?) {
        val pid = feature?.detail?.pid
        feature?.let {
            SPUtils.getInstance().put(
                "$SP_KEY_USER_FEATURE_$pid", GsonUtils.toJson(feature)
            )
        }
    }

    private fun saveCacheDeviceName(pid: String, deviceName: String) {
        // isFirstTime is true only when no name was stored for this pid before this write.
        isFirstTime = SPUtils.getInstance().getString("$SP_KEY_DEVICE_NAME_$pid").isNullOrEmpty()
        SPUtils.getInstance().put("$SP_KEY_DEVICE_NAME_$pid", deviceName)
    }

    fun getCacheDeviceName(sn: String?): String? {
        sn ?: return null
        return SPUtils.getInstance().getString("$SP_KEY_DEVICE_NAME_$sn", null)
    }

    private fun getCacheDeviceFeature(pid: String?): DeviceFeatureBean? {
        pid ?: return null
        // A missing entry is read as an empty string; any parse failure yields null, so callers
        // treat it as no cache.
        val value = SPUtils.getInstance().getString("$SP_KEY_USER_FEATURE_$pid", "")
        return try {
            GsonUtils.fromJson(value, DeviceFeatureBean::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    private fun notifyGmDeviceChanged(device: GMDevice?) {
        LogUtils.dTag("connect", "STEP.>>>.UPDATE GMDevice")
        App.getGlobalInstance().updateGmDevice(device)
    }

    //===================================================
    // 用户设备管理相关方法
    //===================================================

    fun autoConnectUserDevice() {
        // 自动连接用户设备的逻辑
        MainScope().launchIO(100) {
            // The state is checked once before searching and again after, because the search setup
            // may finish the connection.
            val connectState = 1
            val state = this@DeviceManager.connectState
            if (state == connectState) return@launchIO
            stopAllSearch()
            val autoConnect = FeatureControl.isAutoConnectDevice()
            var user = App.getGlobalInstance().getUser()
            // 未登录时直接搜索设备
            if (!UserManager.isLoginUser()) startSearchDevice()
            else user = App.getGlobalInstance().getUser()
            if (autoConnect) {
                if (this@DeviceManager.connectState == connectState) return@launchIO
                val uid = user?.uid
                val cloudUserDevice = GsonUtils.fromJson(
                    SPUtils.getInstance().getString(SP_KEY_USER_SELECT_DEVICE + uid, ""), UserDeviceItem::class.java
                )
                if (cloudUserDevice != null) {
                    // 连接使用 IOT IP 进行连接
                    cloudUserDevice.autoConnectIotDevice = true
                    connectByIdentifier(cloudUserDevice)
                } else {
                    //上次选择设备为空，则连接上次的家庭
                    val familyId = SPUtils.getInstance().getString(KEY_FAMILY_ID + uid, "")
                    devicesEventCallback?.onNoDeviceToConnect(user?.uid, familyId)
                }
            } else {
                stopLoopCheckConnectDevice()
            }
        }
    }

    /**
     * 循环检查设备连接
     */
    @Synchronized
    fun startLoopCheckConnectDevice() {
        // On API 37+ with target 37+, LAN discovery needs ACCESS_LOCAL_NETWORK; without it the
        // loop job is cancelled and all searches stop, so no polling runs until a later call finds
        // the permission granted.
        if (Build.VERSION.SDK_INT >= 37 && App.getInstance().applicationInfo.targetSdkVersion >= 37) {
            val hasLocalNetworkPermission = ContextCompat.checkSelfPermission(
                App.getInstance(), "android.permission.ACCESS_LOCAL_NETWORK"
            ) == PackageManager.PERMISSION_GRANTED
            if (!hasLocalNetworkPermission) {
                LogUtils.eTag("connect", "Skip LAN search: ACCESS_LOCAL_NETWORK is not granted")
                if (loopDeviceStateJob != null) loopDeviceStateJob?.cancel()
                loopDeviceStateJob = null
                stopAllSearch()
                return
            }
        }
        isOnSwitch = false
        loopTime = 0
        var lastConnected = false
        stopAllSearch()
        LogUtils.v("startLoopCheckConnectDevice")
        if (loopDeviceStateJob == null) {
            LogUtils.v("startLoopCheckConnectDevice", "loopDeviceStateJob == null")
            // Only one polling job exists at a time; a second call while it runs just resets
            // counters and stops searches. lastConnected ensures state 4 is sent once on the
            // connected-to-lost edge, not every tick.
            loopDeviceStateJob = MainScope().launchIO {//检测设备逻辑连接
                while (true) {
                    if (ToolManager.checkDeviceLogicConn(App.getInstance())) {
                        lastConnected = true
                        if (connectState != 1) {
                            LogUtils.dTag("connect", "LOOP.>>>.connectState ==>> 1 from $connectState")
                            notifyConnectStatusChanged(1)
                        }
                    } else {
                        // The disconnect is reported only when the previous tick saw a logical
                        // connection and the global state is still 1, so a device that never
                        // connected does not emit a spurious 4.
                        if (lastConnected && connectState == 1) notifyConnectStatusChanged(4)
                        lastConnected = false
                        // loopTime counts one-second ticks while disconnected over a non-TCP link;
                        // after about 11 misses it resets, then either starts a fresh search or,
                        // if a search is still running, re-syncs the current device's IP from
                        // search and IOT results.
                        if (!isTcp && loopTime++ > 10) {
                            loopTime = 0
                            if (!isSearching) {
                                startSearchDevice()
                            } else {
                                isOnSwitch = true
                                currentDevice?.let { syncDeviceIpBySearch(it) }
                            }
                        }
                    }
                    delay(1000)
                }
            }
        }
    }

    /**
     * 同步设备IP
     */
    private fun syncDeviceIpBySearch(device: UserDeviceItem) {
        if (device.sn.isNullOrEmpty()) return
        // With no IP, the IP of the user's last selected device is used; a bad cached value is
        // logged and skipped.
        if (device.ip.isNullOrEmpty()) App.getGlobalInstance().getUser()?.uid?.let {
            try {
                val cacheDevice = GsonUtils.fromJson(
                    SPUtils.getInstance().getString(SP_KEY_USER_SELECT_DEVICE + it, ""), UserDeviceItem::class.java
                )
                LogUtils.dTag("connect", "STEP.>>>.CHECK.缓存的Device $cacheDevice")
                cacheDevice?.let { dev ->
                    intranetIpFrom = "cached"
                    device.ip = dev.ip
                }
            } catch (e: Exception) {
                LogUtils.dTag("connect", "STEP.>>>.CHECK.缓存的Device Exception :${e.message}")
            }
        }
        val iotDevice = getIotDevice(device.sn)
        val iotDeviceIp = iotDevice?.let {
            LogUtils.dTag("connect", "STEP.>>>.CHECK.getIotDevice $it")
            device.transformIOTDevice(it)
            it.intranetIp
        }
        // 局域网设备
        val localDevice = getLocalDevice(device.sn)
        val localDeviceIp = localDevice?.let {
            LogUtils.dTag("connect", "STEP.>>>.CHECK.getLocalDevice $it")
            intranetIpFrom = "lan_discovery"
            device.transformGMDevice(it)
            localDevice.ip
        }
        // This counter grows on every sync while the IP source is still "iot_service".
        if (intranetIpFrom == "iot_service") {
            useIotFailNumber++
            LogUtils.dTag("connect", "STEP.>>>.CHECK useIotFailNumber $useIotFailNumber")
        }
        LogUtils.dTag("connect", "LOOP.>>>.CHECK.SWITCH TRUE --->>> iotIp : $iotDeviceIp  ?= localIp $localDeviceIp")
        // When IOT and LAN both report an IP, the source label shows whether they agree,
        // overriding the earlier label.
        if (iotDeviceIp != null && localDeviceIp != null) intranetIpFrom = if (iotDeviceIp == localDeviceIp) "both_and_same" else "both_but_different"
    }

    /**
     * 开始搜索设备
     */
    private fun startSearchDevice() {
        LogUtils.v("开始搜索", "startSearchDevice")
        stopAllSearch()

        // 搜索局域网设备的逻辑
        searchGmDevice()
        syncIotDevice()

        //每次搜索前，先清空以前的，只显示这次搜索到的
        localSearchDevices.clear()
        isSearching = true
        LogUtils.v("开始搜索", "startSearchDevice,isSearching = true")
        searchJob?.cancel()
        // Each search lasts 15 s; starting a new one cancels the previous timer so an older timer
        // cannot end the new search early.
        searchJob = MainScope().launchIO(15000) {
            isSearching = false
            LogUtils.v("开始搜索", "startSearchDevice,isSearching=false")
            stopAllSearch()
        }
    }

    /**
     * 断开设备
     */
    fun disConnectDevice() {
        stopLoopCheckConnectDevice()
        LogUtils.v("轮询监测设备连接", "停止loopDeviceStateJob", "disConnectDevice")
        notifyConnectStatusChanged(4)
        notifySubConnectStatusChanged(4)
        ToolManager.disconnectDevice()
    }

    fun deleteDevice(sn: String) {
        if (currentDevice?.sn == sn) App.getGlobalInstance().getUser()?.uid?.let {
            // Only the last-selected entry of the current device is cleared, leaving an empty
            // string, which auto-connect then reads as no selection.
            SPUtils.getInstance().put("$SP_KEY_USER_SELECT_DEVICE$it", "")
        }
    }

    fun stopLoopCheckConnectDevice() {
        stopAllSearch()
    }

}
