/*
 * Keeps the app's one view of the selected device and drives its connection from start to finish.
 * switchDevice clears cached state and resolves an IP from the saved selection, the cloud IoT
 * table and the LAN search results. It then asks ToolManager to connect and starts a one-second
 * loop that copies ConnectManagerV2's link state into the global connect status. Once a device
 * answers, notifyConnectGMDevice reads its info or feature set, checks binding and binds if
 * needed, and connectSuccess saves the device, starts the heartbeat and pulls its state. Status,
 * current device, feature and info live in App.getGlobalInstance(). This object keeps the timing
 * fields, the search jobs and the flattened feature maps that its getters read.
 */
package com.pelraren.control.device

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Build
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.google.gson.reflect.TypeToken
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.api.model.device.AvailableToolBean
import com.pelraren.api.model.device.CanBindBean
import com.pelraren.api.model.device.DeviceUpdateBean
import com.pelraren.api.model.device.IotDeviceBean
import com.pelraren.api.model.device.LampStatusBean
import com.pelraren.api.util.SPUtils
import com.pelraren.control.AppContext
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.CmdCallbackBean
import com.pelraren.control.bean.connect.ConnectParameter
import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.control.bean.device.FastToolBean
import com.pelraren.control.bluetooth.BleManager
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.constant.DeviceConfig
import com.pelraren.control.manager.ConnectManagerV2
import com.pelraren.control.manager.Heartbeat
import com.pelraren.control.manager.NetBroadcastManager
import com.pelraren.control.manager.SearchDeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.utils.DeviceUtils
import com.pelraren.control.utils.GmDeviceUtil
import com.pelraren.control.utils.NetworkUtils
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.database.bean.config.SpuConfig
import com.pelraren.database.bean.device.DeviceFeatureBean
import com.pelraren.database.bean.device.DeviceInfo
import com.pelraren.database.bean.device.DeviceStateBean
import com.pelraren.database.bean.device.FeatureItem
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.database.manager.SpuConfigManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.utils.UniqueIDUtils
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.util.GsonUtils
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Event that pairs the serial a device had before a change with the serial it has after.
 */
class DeviceSnChangeEvent(val oldSn: String, val newSn: String)

/**
 * A process-wide singleton: every field below is shared by all callers and by the IO coroutines it
 * launches, so writes from those jobs and from the main thread land on the same state.
 */
@SuppressLint("StaticFieldLeak")
object DeviceManager {

    const val TAG = "DeviceManager"
    /**
     * The key is this prefix plus a device pid, so each device gets its own stored JSON copy of
     * its feature set; saveDeviceFeature writes it and getCacheDeviceFeature reads it.
     */
    private const val SP_KEY_USER_FEATURE_ = "sp_key_user_feature_"
    /**
     * The key is this prefix plus an id: saveCacheDeviceName appends a pid and getCacheDeviceName
     * appends an sn, so the two meet only when the pid equals the sn.
     */
    private const val SP_KEY_DEVICE_NAME_ = "sp_key_device_name_"

    /**
     * The key is this prefix plus a user uid; the value is the JSON of the last UserDeviceItem
     * that user connected to, and deleteDevice overwrites it with an empty string.
     */
    const val SP_KEY_USER_SELECT_DEVICE = "sp_key_user_select_device"
    const val SP_KEY_SPEAKER_UUID = "sp_key_speaker_uuid"
    /**
     * The bind code compares connectMethod against the same literal text rather than this
     * constant, so both must keep the same value.
     */
    const val METHOD_FORCE_BIND = "device_force_bind"//强制绑定
    /**
     * deviceType codes of the entries in the PELRAREN_IOT_DEVICES state list; getSoundData,
     * getKitSn and hasSoundIotPart use the same numbers as literals.
     */
    const val TYPE_IOT_PART_CURTAIN = 6
    const val TYPE_IOT_PART_SOUND = 7
    /**
     * The key is this prefix plus a uid; autoConnectUserDevice reads it to hand the last family id
     * to onNoDeviceToConnect.
     */
    const val KEY_FAMILY_ID = "key_family_id"

    /** Told when auto-connect finds no device to connect to. */
    interface DevicesEventCallback {
        /**
         * Called from autoConnectUserDevice when auto-connect is on but the user has no saved
         * device selection; familyId is an empty string when none was stored.
         */
        fun onNoDeviceToConnect(uid: String?, familyId: String?)
    }
    /**
     * Only autoConnectUserDevice calls it, and the call happens on the IO coroutine that function
     * launches.
     */
    var devicesEventCallback: DevicesEventCallback? = null

    /** Shown when the bind check says the device can't be bound; the device pages set it. */
    var canBindNoticeBlock: (CanBindBean) -> Unit = {}
    var gmaxDeviceSn = ""

    /**
     * 断开时间
     */
    var shutdownTime: Long = 0L

    /**
     * 设备逻辑连接
     */
    val isLogicConnected: Boolean
        get() = connectState == ConnectStatus.DEVICE_CONNECT_SUCCESS

    /**
     * 设备是否可用
     */
    val isEnableDevice: Boolean
        get() {
            // A device counts as usable only when the main status is CONNECT_SUCCESS and the sub
            // status is not SHUTDOWN.
            if (connectState != ConnectStatus.DEVICE_CONNECT_SUCCESS || subConnectState == ConnectStatus.DEVICE_SHUTDOWN) return false
            // The cp02 devices are also unusable while asleep; for other devices a SLEEP sub
            // status still counts as usable.
            currentDevice?.let { device ->
                if (CurrentGMDeviceExt.isCp02(device) && subConnectState == ConnectStatus.DEVICE_SLEEP) {
                    return false
                }
            }
            return true
        }
    /**
     * TCP是否可用
     */
    val isEnableTcp: Boolean
        get() = connectState == ConnectStatus.DEVICE_CONNECT_SUCCESS && subConnectState != ConnectStatus.DEVICE_SHUTDOWN

    /**
     * 设备是否锁连接
     */
    val isLockConnect: Boolean
        get() = connectState == ConnectStatus.DEVICE_CONNECT_SUCCESS || connectState == ConnectStatus.DEVICE_CONNECTING
    /**
     * Set true the first time the status becomes CONNECT_SUCCESS; nothing in this object sets it
     * back to false.
     */
    var isConnectSuccess = false
    /**
     * Start of the current successful session. It is stamped on every CONNECT_SUCCESS
     * notification, even a repeated one, and connectDuration is measured from it when the status
     * leaves success.
     */
    private var startConnectSuccessTime = 0L
    /**
     * False when there is no current device; the connection loop only searches again for devices
     * where this is false.
     */
    val isTcp: Boolean get() = currentDevice?.isTcp ?: false

    //计时
    private var connectDuration = 0L
    /**
     * Length in milliseconds of the last connected session. It is set only when the status changes
     * away from CONNECT_SUCCESS; e.g. connected at 5000 and disconnected at 65000 gives 60000.
     */
    fun getConnectDuration() = connectDuration

    /**
     * Time of the first CONNECTING in a run of attempts. Later CONNECTING calls keep it,
     * CONNECT_SUCCESS clears it, and switchDevice resets it when the device's sn is empty or
     * differs from the current one.
     */
    var startConnectFirstTime = 0L
        private set
    /**
     * Time from the first attempt of a run to its success; e.g. first CONNECTING at 1000 and
     * success at 4500 gives 3500.
     */
    var seriesElapesedTime = 0L
        private set
    /**
     * Time of the latest CONNECTING. Any other status change turns it into elapsedTime and clears
     * it, so elapsedTime covers one attempt only.
     */
    private var startConnectTime = 0L
    fun getStartConnectTime() = startConnectTime
    var elapsedTime = 0L
        private set
    /**
     * Label for where the current IP came from: "cached", "iot_service", "lan_discovery",
     * "both_and_same" or "both_but_different". It starts as "no_ip_acquired" and only the IP-sync
     * code changes it.
     */
    var intranetIpFrom = "no_ip_acquired"
        private set
    var endConnectTime = 0L
        private set
    /**
     * forceBind drops any call made within 3000 ms of the last one it accepted.
     */
    var requestForceBindTime = 0L
        private set
    /**
     * getBindProductList drops any call made within 200 ms of the last accepted one.
     */
    var requestBindTime = 0L
        private set
    var loopTime = 0L
    // The logic-connection check's own count: the connection loop (StartLoopCheckConnectDevice) stamps loopTime with the time of its last search.
    private var missedTicks = 0
    /**
     * Set while switchDevice moves to another sn and when the loop re-syncs the IP during a
     * search. startLoopCheckConnectDevice and a switch to no device clear it.
     */
    var isOnSwitch = false

    /**
     * 使用 IOT 服务 IP 的次数
     */
    private var useIotFailNumber = 0
    /**
     * Starts true, so the first stopAllSearch call runs the full teardown even before any search
     * has begun.
     */
    var isSearching = true

    // 校验结果
    var isVerifySuccess: Boolean? = null
        private set
    /**
     * True when no name had been cached for the pid before the most recent saveCacheDeviceName
     * call.
     */
    var isFirstTime = false
        private set

    /**
     * Replaced with a new session id on every change into CONNECTING, so each attempt gets its own
     * id.
     */
    var connectSessionId: String = UniqueIDUtils.createSessionId()
    /**
     * Values the code reacts to: "ip" and "qr_scan" skip the IP sync in switchDevice,
     * "device_force_bind" routes binding through forceBind, and reConnectCurrentDevice sets
     * "auto". setSwitchMethod must set it before switchDevice reads it.
     */
    var connectMethod: String? = null
    /**
     * Cleared to an empty string on each change into CONNECTING, like failReason.
     */
    var udpFailReason: String? = null
    /**
     * Maps an IP string to the method used for it. Keys and values come from string templates, so
     * a null IP is stored under "null" and a null method is stored as "null".
     */
    private var connectMethodMap = HashMap<String, String>()

    var failReason: String? = null
    /**
     * updateErrorCode sets it to "-1" at each CONNECTING and to "-2" when switchDevice asks for a
     * direct connect.
     */
    var errorCode: String? = null
    /**
     * Set only after the device-info reply for devices without apiVersion, and cleared by
     * clearCacheData on every switch.
     */
    var connectGmDevice: GMDevice? = null
    /**
     * The IP of the last switchDevice call: first the one passed in, then the one left after IP
     * sync.
     */
    private var connectIp: String? = null
    fun getConnectIp() = connectIp
    /** 绑定接口调用成功后置为 true。 */
    var isBanded = false

    /**
     * The IoT lookup from syncIotDevice; each new sync cancels the previous one, and stopAllSearch
     * cancels it too.
     */
    private var checkIotJob: Job? = null
    /**
     * The one-second logic-connection loop. It stays non-null while running, which keeps
     * startLoopCheckConnectDevice from starting a second loop.
     */
    private var loopDeviceStateJob: Job? = null
    /**
     * The lamp-status poll; only a later getCp01LightStatusOnLoop call cancels it.
     */
    private var lampStateloopDeviceStateJob: Job? = null
    /**
     * Timer that ends the search window 15000 ms after startSearchDevice.
     */
    private var searchJob: Job? = null
    /**
     * Set to true in notifyCurrentDeviceChanged when any IoT part has type TYPE_IOT_PART_SOUND.
     * getSoundData then overwrites it based on that part's supportKey.
     */
    var donaldSpeaker = false
    /**
     * Time of the last syncDeviceStatus started by connectSuccess; used to skip repeat syncs
     * within 2000 ms.
     */
    private var get50023Time = 0L

    /**
     * These getters read the global app state on every access and cache nothing, so two reads can
     * differ if another thread updates the state in between.
     */
    val currentDevice: UserDeviceItem? get() = App.getGlobalInstance().getCurrentDevice()
    val deviceFeature: DeviceFeatureBean? get() = App.getGlobalInstance().getDeviceFeature()
    val deviceInfo: DeviceInfo? get() = App.getGlobalInstance().getDeviceInfo()
    val connectState: Int get() = App.getGlobalInstance().getConnectStatus()
    val subConnectState: Int get() = App.getGlobalInstance().getSubConnectStatus()
    val gmDevice: GMDevice? get() = App.getGlobalInstance().getGmtDevice()
    /**
     * Devices bound to the user, replaced wholesale by getBindProductList. Copy-on-write lists let
     * the IO jobs iterate while the lists are replaced.
     */
    val userBindDevices = CopyOnWriteArrayList<UserDeviceItem>()
    val userSharedDevices = CopyOnWriteArrayList<UserDeviceItem>()
    /**
     * LAN search results, keyed by the device pid in uppercase with Locale.ROOT; getLocalDevice
     * uppercases the sn it looks up.
     */
    val localSearchDevices = ConcurrentHashMap<String, GMDevice>()
    /**
     * Cloud IoT records, stored under the serial keys the server returns; getIotDevice uppercases
     * its lookup key, so only uppercase keys ever match.
     */
    val iotDevices = ConcurrentHashMap<String, IotDeviceBean>()
    /**
     * Keys are uppercase serials; getBleIp uppercases before reading and clearIpCache empties the
     * map.
     */
    val bleDeviceIps = ConcurrentHashMap<String, String>()
    /**
     * Flattened runtime state, keyed by feature key and including nested category entries. It is a
     * plain HashMap written from network callbacks, and clearCacheData empties it on every switch.
     */
    private val featureStateMap = HashMap<String, DeviceStateBean>()
    /**
     * Flattened hardware features from the feature set; only clearCacheData empties it, so entries
     * from earlier feature sets stay until a switch.
     */
    private val featureHardMap = HashMap<String, FeatureItem>()
    private var pingResult = ConcurrentHashMap<String, Boolean>()
    /**
     * Per-IP pair of (successful pings, total pings), filled by pingIp.
     */
    private var pingPercentage = ConcurrentHashMap<String, Pair<Long, Long>>()
    //快捷应用
    private val fastDeviceAppList = CopyOnWriteArrayList<DeviceApp.Appitem>()
    /**
     * Apps installed on the device. Shortcut apps in fastDeviceAppList are taken from this list,
     * so both lists hold the same objects.
     */
    private val installedDeviceAppList = CopyOnWriteArrayList<DeviceApp.Appitem>()

    // 指令回调：成功时更新功能状态并通知
    private val cmdCallbackBean: (CmdCallbackBean<DeviceStateBean?>) -> Unit = { call ->
        if (call.code == 0) {
            // A successful reply's featureDetailInfo is flattened into featureStateMap, and then
            // the whole map is published.
            call.data?.featureDetailInfo?.let { featureStateMapValue(it) }
            // This publishes even when the reply had no data, so listeners get the map again
            // unchanged.
            notifyFeatureStatus(featureStateMap)
        }
    }

    /**
     * Timing fields change only on a real status change; the success bookkeeping below runs on
     * every CONNECT_SUCCESS call, including repeats.
     */
    fun notifyConnectStatusChanged(state: Int) {
        // connectState still holds the old value here, because the global status is written only
        // at the end of the method.
        if (connectState != state) {

            when (state) {
                ConnectStatus.DEVICE_CONNECTING -> {
                    // Only the first CONNECTING of a run stamps this, so retries do not restart
                    // the series timer.
                    if (startConnectFirstTime == 0L) startConnectFirstTime = System.currentTimeMillis()
                    isVerifySuccess = null
                    failReason = ""
                    udpFailReason = ""
                    // "-1" marks an attempt in progress until a later code replaces it.
                    updateErrorCode("-1")
                    startConnectTime = System.currentTimeMillis()
                    connectSessionId = UniqueIDUtils.createSessionId()
                }

                else -> {
                    // Every non-CONNECTING status, including failures and disconnects, ends the
                    // current attempt.
                    if (state == ConnectStatus.DEVICE_CONNECT_SUCCESS) isConnectSuccess = true
                    endConnectTime = System.currentTimeMillis()
                    // e.g. CONNECTING at 10000 and DISCONNECT at 10800 give an elapsedTime of 800.
                    if (startConnectTime != 0L) elapsedTime = endConnectTime - startConnectTime
                    startConnectTime = 0L
                    if (state == ConnectStatus.DEVICE_CONNECT_SUCCESS) {
                        // e.g. the first attempt at 2000 and success at 9000 give 7000, even if
                        // several attempts happened between them.
                        if (startConnectFirstTime != 0L) seriesElapesedTime = endConnectTime - startConnectFirstTime
                        startConnectFirstTime = 0L
                        startConnectSuccessTime = System.currentTimeMillis()
                    }
                }
            }
            // Leaving success closes the session: connectDuration becomes now minus the success
            // stamp, and the stamp is cleared.
            if (state != ConnectStatus.DEVICE_CONNECT_SUCCESS) {
                if (startConnectSuccessTime != 0L) connectDuration =
                    System.currentTimeMillis() - startConnectSuccessTime
                startConnectSuccessTime = 0L
            }
        }
        // A repeated success notice stamps a new session start, so connectDuration counts from the
        // latest CONNECT_SUCCESS call, not the first.
        if (state == ConnectStatus.DEVICE_CONNECT_SUCCESS) {
            startConnectSuccessTime = System.currentTimeMillis()
            // Each success also resets the sub status to success, which clears shutdownTime in
            // notifySubConnectStatusChanged.
            notifySubConnectStatusChanged(ConnectStatus.DEVICE_CONNECT_SUCCESS)
        }
        if (connectState != state) LogUtils.dTag("connect", "STEP.>>>.UPDATE connectState $connectState ==>> $state")
        // The global write comes last so every check above compares against the previous status.
        App.getGlobalInstance().updateConnectStatus(state)
    }

    /**
     * The sub status is published on every call, even when unchanged; only SHUTDOWN and the auth
     * results touch local fields.
     */
    fun notifySubConnectStatusChanged(state: Int) {
        when (state) {
            ConnectStatus.DEVICE_CONNECT_SUCCESS -> shutdownTime = 0L
            ConnectStatus.DEVICE_CONNECT_AUTH_SUCCESS -> isVerifySuccess = true
            ConnectStatus.DEVICE_CONNECT_AUTH_FILE -> isVerifySuccess = false
            ConnectStatus.DEVICE_SHUTDOWN -> {
                shutdownTime = System.currentTimeMillis()
                localSearchDevices.clear()
                // A shutdown also drops all LAN search results, so checkDeviceStatus cannot report
                // CAN_CONNECT from stale entries.
                BleManager.shutdown()
            }
        }
        LogUtils.dTag("connect", "更新副状态 STEP.>>>.UPDATE subConnectState $subConnectState ==>> $state")
        App.getGlobalInstance().updateSubConnectStatus(state)
    }
    /**
     * Hands the map object itself to the global state; later changes to the same map show through
     * it without another call.
     */
    private fun notifyFeatureStatus(status: HashMap<String, DeviceStateBean>) {
        App.getGlobalInstance().updateFeatureStatus(status)
    }
    /**
     * A null device is published at once; any other device is published from an IO coroutine, so
     * currentDevice may still show the old device right after this returns.
     */
    private fun notifyCurrentDeviceChanged(device: UserDeviceItem?) {
        if (device == null) App.getGlobalInstance().updateCurrentDevice(null)
        else MainScope().launchIO {
            // 没有缓存的 feature 时，只补全设备名称
            val deviceFeature = getCacheDeviceFeature(device.sn)
            // With no cached feature set the device is published with only its cached name filled
            // in, and the list renaming and speaker checks below are skipped.
            if (deviceFeature == null) {
                getCacheDeviceName(device.sn)?.let {
                    device.deviceName = it
                }
                LogUtils.eTag("DEVICE", "no_sync_feature")
                App.getGlobalInstance().updateCurrentDevice(device)
                return@launchIO
            }
            // Replaces the matching list entry with a clone of the incoming device that keeps the
            // list's name; the bind list is searched first and the shared list only if the bind
            // list had no match.
            var isExsit = false
            for ((index, value) in userBindDevices.withIndex()) {
                if (value.sn == device.sn) {
                    isExsit = true
                    // The list entry becomes a copy made by clone() rather than the published
                    // object, so later changes to one do not reach the other.
                    val renamedCopy = device.clone()
                    renamedCopy!!.name = value.name
                    userBindDevices[index] = (renamedCopy)
                    break
                }
            }
            if (!isExsit) {
                for ((index, value) in userSharedDevices.withIndex()) {
                    if (value.sn == device.sn) {
                        val renamedCopy = device.clone()
                        renamedCopy!!.name = value.name
                        userSharedDevices[index] = (renamedCopy)
                        break
                    }
                }
            }

            //donaldSpeaker为扬声器设备
            donaldSpeaker =
                getIotParts().any { it.deviceType == TYPE_IOT_PART_SOUND }

            // When a speaker part exists, the device is shown under the IoT record's
            // bluetoothName, if an IoT record exists for its sn.
            if (donaldSpeaker) {
                getIotDevice(device.sn!!)?.let {
                    device.deviceName = it.bluetoothName
                }
            }
            App.getGlobalInstance().updateCurrentDevice(device)
        }
    }

    /**
     * Hardware features are merged into featureHardMap before publishing; keys from an older
     * feature set stay until clearCacheData.
     */
    private fun notifyDeviceFeatureChanged(feature: DeviceFeatureBean?) {
        feature?.hard?.forEach {
            featureHardMapValue(it)
        }
        App.getGlobalInstance().updateDeviceFeature(feature)
    }

    /**
     * The name is cached under the info's pid, and only when both pid and deviceName are present;
     * the info is published either way.
     */
    private fun notifyDeviceInfoChanged(device: DeviceInfo?) {
        device?.pid?.let { pid ->
            device.deviceName?.let { deviceName ->
                saveCacheDeviceName(pid, deviceName)
            }
        }
        App.getGlobalInstance().updateDeviceInfo(device)
    }

    /**
     * The JSON is stored under the detail's pid; a feature set without a detail pid is stored
     * under a key ending in "null".
     */
    private fun saveDeviceFeature(feature: DeviceFeatureBean?) {
        val pid = feature?.detail?.pid
        feature?.let {
            SPUtils.getInstance().put(
                "$SP_KEY_USER_FEATURE_$pid", GsonUtils.toJson(feature)
            )
        }
    }

    private fun saveCacheDeviceName(pid: String, deviceName: String) {
        // This must run before the put below, so isFirstTime reflects whether a name existed
        // before this save.
        isFirstTime = SPUtils.getInstance().getString("$SP_KEY_DEVICE_NAME_$pid").isNullOrEmpty()
        SPUtils.getInstance().put("$SP_KEY_DEVICE_NAME_$pid", deviceName)
    }

    /**
     * Returns null for a null sn or when nothing was cached.
     */
    fun getCacheDeviceName(sn: String?): String? {
        sn ?: return null
        return SPUtils.getInstance().getString("$SP_KEY_DEVICE_NAME_$sn", null)
    }

    private fun getCacheDeviceFeature(pid: String?): DeviceFeatureBean? {
        pid ?: return null
        val value = SPUtils.getInstance().getString("$SP_KEY_USER_FEATURE_$pid", "")
        // Unreadable or missing JSON yields null, so callers see "no cached feature set" instead
        // of an exception.
        return try {
            GsonUtils.fromJson(value, DeviceFeatureBean::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Publishes with no comparison to the previous value, so every call notifies listeners.
     */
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
            // This local val holds the target status and hides the property of the same name,
            // which is why the next line reads the status through this@DeviceManager.
            val connectState = ConnectStatus.DEVICE_CONNECT_SUCCESS
            val state = this@DeviceManager.connectState
            // Does nothing when the device is already connected.
            if (state == connectState) return@launchIO
            // Any search or loop still running is stopped first, so the branches below start from
            // a clean state.
            stopAllSearch()
            val autoConnect = !App.isStopAutoConnect
            // Not logged in means no saved selection: the search starts at once, and user stays
            // whatever getUser returned.
            var user = App.getGlobalInstance().getUser()
            // 未登录时直接搜索设备
            if (!App.getGlobalInstance().isLogin) startSearchDevice()
            else user = App.getGlobalInstance().getUser()
            // When auto-connect is off, the branch at the bottom only stops searching.
            if (autoConnect) {
                // Checked again because the status may have changed since the first check.
                if (this@DeviceManager.connectState == connectState) return@launchIO
                val uid = user?.uid
                // The key ends with the uid, or with "null" when there is no user; a missing entry
                // parses to null.
                val cloudUserDevice = GsonUtils.fromJson(
                    SPUtils.getInstance().getString(SP_KEY_USER_SELECT_DEVICE + uid, ""), UserDeviceItem::class.java
                )
                if (cloudUserDevice != null) {
                    // 连接使用 IOT IP 进行连接
                    switchDevice(cloudUserDevice, true)
                } else {
                    //上次选择设备为空，则连接上次的家庭
                    val familyId = SPUtils.getInstance().getString(KEY_FAMILY_ID + uid, "")
                    // No saved selection: the host is given the uid and the last family id, and
                    // may choose a device itself.
                    devicesEventCallback?.onNoDeviceToConnect(user?.uid, familyId)
                }
            } else {
                // stopLoopCheckConnectDevice only calls stopAllSearch.
                stopLoopCheckConnectDevice()
            }
        }
    }

    /**
     * 循环检查设备连接
     */
    @Synchronized
    fun startLoopCheckConnectDevice() {
        // On SDK level 37 or later, with target 37 or later, LAN searching needs this permission.
        // Without it the loop is cancelled and searches stop, so only direct connects can still
        // run.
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
        // Each start resets the switch flag and tick counter, so a restarted loop waits its full
        // count before searching again.
        isOnSwitch = false
        loopTime = 0
        missedTicks = 0
        // Held by the coroutine, so each new loop starts as "not connected" and its first
        // disconnected tick publishes no DISCONNECT.
        var lastConnected = false
        // stopAllSearch cancels and clears the running loop only when isSearching is true.
        // Otherwise the old loop keeps running and the null check below prevents a second one.
        stopAllSearch()
        loopJob.start()
        LogUtils.v("startLoopCheckConnectDevice")
        // At most one loop exists; callers that find one running only get the state reset above.
        if (loopDeviceStateJob == null) {
            LogUtils.v("startLoopCheckConnectDevice", "loopDeviceStateJob == null")
            loopDeviceStateJob = MainScope().launchIO {//检测设备逻辑连接
                while (true) {
                    // ConnectManagerV2's link is the source of truth: a live link lifts the status
                    // to CONNECT_SUCCESS if anything else was showing.
                    if (ConnectManagerV2.instance.isConnectedToDevice()) {
                        lastConnected = true
                        if (connectState != ConnectStatus.DEVICE_CONNECT_SUCCESS) {
                            LogUtils.dTag("connect", "LOOP.>>>.connectState ==>> 1 from $connectState")
                            notifyConnectStatusChanged(ConnectStatus.DEVICE_CONNECT_SUCCESS)
                        }
                    } else {
                        // DISCONNECT is published only on the tick where a link that was up drops
                        // while the status still says success.
                        if (lastConnected && connectState == ConnectStatus.DEVICE_CONNECT_SUCCESS) notifyConnectStatusChanged(ConnectStatus.DEVICE_DISCONNECT)
                        lastConnected = false
                        // missedTicks counts one-second ticks while disconnected over a non-TCP link;
                        // after about 11 misses it resets, then either starts a fresh search or,
                        // if a search is still running, re-syncs the current device's IP from
                        // search and IOT results.
                        // Not while the search screen searches (App.isStopAutoConnect): a search
                        // started here would take over its listener and drop its timeout.
                        if (!isTcp && !App.isStopAutoConnect && missedTicks++ > 10) {
                            // Because of the post-increment, the test passes when the counter was
                            // already 11, which is the twelfth disconnected tick, about 12 s, and
                            // then the count starts again from 0.
                            missedTicks = 0
                            if (!isSearching) {
                                startSearchDevice()
                            } else {
                                // With a search still open, the IP is rebuilt from whatever the
                                // search and IoT lookup have found so far, instead of starting a
                                // new search.
                                isOnSwitch = true
                                currentDevice?.let { syncDeviceIpBySearch(it) }
                            }
                        }
                    }
                    // The loop has no exit condition; it ends only when stopConnectLoop or
                    // stopAllSearch cancels the job.
                    delay(1000)
                }
            }
        }
    }

    /**
     * 同步设备IP
     */
    internal fun syncDeviceIpBySearch(device: UserDeviceItem) {
        // A device without an sn cannot be matched against any source, so its IP is left
        // untouched.
        if (device.sn.isNullOrEmpty()) return
        // The saved selection is consulted only when the device has no IP; its IP is copied as is,
        // and a parse failure is logged and ignored.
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
        // Next comes the IoT record, which replaces the IP only when transformIOTDevice accepts it
        // (online, SOC module, not the fixed excluded address).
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
        // Counts the syncs whose final IP came from the IoT service; if the LAN also answered, the
        // label is lan_discovery and nothing is counted.
        if (intranetIpFrom == "iot_service") {
            useIotFailNumber++
            LogUtils.dTag("connect", "STEP.>>>.CHECK useIotFailNumber $useIotFailNumber")
        }
        LogUtils.dTag("connect", "LOOP.>>>.CHECK.SWITCH TRUE --->>> iotIp : $iotDeviceIp  ?= localIp $localDeviceIp")
        if (iotDeviceIp != null && localDeviceIp != null) intranetIpFrom = if (iotDeviceIp == localDeviceIp) "both_and_same" else "both_but_different"
    }

    /**
     * 开始搜索设备
     */
    internal fun startSearchDevice() {
        LogUtils.v("开始搜索", "startSearchDevice")
        // A new search replaces any running one instead of overlapping it.
        stopAllSearch()

        // 搜索局域网设备的逻辑
        searchGmDevice()
        syncIotDevice()

        //每次搜索前，先清空以前的，只显示这次搜索到的
        localSearchDevices.clear()
        // Set true before the timer so the loop treats the search as open and re-syncs the IP
        // instead of starting another.
        isSearching = true
        LogUtils.v("开始搜索", "startSearchDevice,isSearching = true")
        searchJob?.cancel()
        // After 15000 ms the window closes: isSearching becomes false, and the loop's next trigger
        // starts a fresh search.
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
        // Searches and the loop stop before the statuses are published, so the loop cannot lift
        // the status back to success during the disconnect.
        stopLoopCheckConnectDevice()
        LogUtils.v("轮询监测设备连接", "停止loopDeviceStateJob", "disConnectDevice")
        notifyConnectStatusChanged(ConnectStatus.DEVICE_DISCONNECT)
        // Both statuses go to DISCONNECT before ToolManager closes the transport.
        notifySubConnectStatusChanged(ConnectStatus.DEVICE_DISCONNECT)
        ToolManager.disconnectDevice()
    }

    /**
     * Only the saved selection is cleared, and only when the deleted sn is the current device; the
     * device lists are changed by checkDelete.
     */
    fun deleteDevice(sn: String) {
        if (currentDevice?.sn == sn) App.getGlobalInstance().getUser()?.uid?.let {
            SPUtils.getInstance().put("$SP_KEY_USER_SELECT_DEVICE$it", "")
        }
    }

    /**
     * Stops nothing beyond what stopAllSearch does, so it has the same isSearching condition.
     */
    fun stopLoopCheckConnectDevice() {
        stopAllSearch()
    }

    /**
     * Unlike stopAllSearch, this cancels the loop whatever isSearching is, and it removes the
     * proxy's auth handler.
     */
    fun stopConnectLoop() {
        LogUtils.dTag("connect", "STEP.>>>.停止搜索连接循环 ")
        loopDeviceStateJob?.cancel()
        loopDeviceStateJob = null
        GMDeviceProxyFactory.createDeviceProxy().removeAuthHandler()
    }

    /**
     * Only the LAN and BLE address caches are emptied; the IoT records and saved selection stay.
     */
    fun clearIpCache() {
        LogUtils.dTag("connect", "STEP.>>>.清除ip缓存 ")
        localSearchDevices.clear()
        bleDeviceIps.clear()
    }

    /**
     * The whole teardown depends on isSearching. Once it is false, further calls do nothing,
     * including leaving a running loop in place.
     */
    internal fun stopAllSearch() {
        LogUtils.v("停止搜索设备", "stopAllSearch", "isSearching = $isSearching")
        if (isSearching) {
            isSearching = false
            searchJob?.cancel()
            checkIotJob?.cancel()
            loopDeviceStateJob?.cancel()
            loopDeviceStateJob = null
            LogUtils.v("停止搜索设备", "stopAllSearch", "isSearching = false")
            SearchDeviceManager.stopSearchDevice()
        }
    }

    /**
     * Must be called before switchDevice, which reads connectMethod to decide on IP sync and force
     * binding.
     */
    fun setSwitchMethod(method: String) {
        connectMethod = method
    }

    /**
     * A missing entry gives the text "null", because null is joined onto an empty string.
     */
    fun getConnectMethod(ip: String?): String {
        return "" + connectMethodMap.get(ip)
    }

    fun switchDevice(
        device: UserDeviceItem? = null,
      connect: Boolean = false,
    ) {
        // An earlier failure reason is cleared only when switching away from a live connection.
        if(isLogicConnected){
            failReason = ""
        }
        // Records the IP as passed in; it is set again after IP sync below.
        connectIp = device?.ip
        device?.ip?.let { connectMethodMap.put("$it", "${connectMethod}") }
        LogUtils.dTag(
            "connect",
            "STEP.>>>.SWITCH.是否直接连接 $connect ,sn = ${currentDevice?.sn} , $device"
        )
        // A different sn, including switching to null while a device is current, starts over:
        // cached state is cleared and the BLE remote is pointed at the new sn.
        if (device?.sn != currentDevice?.sn) {
            isOnSwitch = true
            clearCacheData()
            // No BLE call is made when the new device has no sn.
            device?.sn?.let {
                BleManager.connectRemote(true, sn = it)
            }
        } else {
            // Only the "PELRAREN_IOT_DEVICES" entry survives a switch to the same sn. It is read
            // before clearCacheData empties featureStateMap and put back afterwards, so the saved
            // IoT state is kept while all other feature state is dropped.
            val savedValue = featureStateMap["PELRAREN_IOT_DEVICES"]
            // 清除此前保存的TV状态
            clearCacheData()
            // 恢复该设备的 PELRAREN_IOT_DEVICES 状态
            savedValue?.let { featureStateMap?.set("PELRAREN_IOT_DEVICES", it) }
        }

        // The current link is always dropped, even for the same sn, so a reconnect also goes
        // through a full disconnect.
        LogUtils.v("switchDevice", "disConnectDevice断开当前设备")
        // 断开当前设备
        disConnectDevice()
        // "-2" marks that a direct connect is being tried.
        if (connect) {
            updateErrorCode("-2")
        }

        // Switching to no device publishes null and returns without starting the loop.
        if (device == null) {
            // 通知设备改变
            notifyCurrentDeviceChanged(null)
            isOnSwitch = false
            return
        }

        // The series timer restarts for a device without an sn or with an sn other than the
        // current one; the same sn keeps its first-attempt time.
        if (device.sn.isNullOrEmpty()) {
            startConnectFirstTime = 0
        } else {
            if (device.sn != currentDevice?.sn) {
                startConnectFirstTime = 0
            }
        }

        // Only devices from the user's lists or the saved selection become current here; any other
        // device becomes current in saveGmDevice after it connects.
        if (checkDeviceIsUser(device.sn) || checkDeviceIsCache(device.sn)) {
            // 通知当前设备改变
            notifyCurrentDeviceChanged(device)
            // 通知设备feature 改变
            notifyDeviceFeatureChanged(getCacheDeviceFeature(device.sn))
        }

        // 手动输入ip与扫码连接不通过搜索同步ip
        if (connectMethod != "ip" && connectMethod != "qr_scan") {
             // Because notifyCurrentDeviceChanged publishes from a coroutine, currentDevice here
             // can still be the previous device, and then the feature status is cleared.
             if(device.sn != currentDevice?.sn){
                 // 清空之前的特性
                 notifyFeatureStatus(HashMap())
             }
            // This may rewrite device.ip, which the lines below read.
            syncDeviceIpBySearch(device)
        }

        // connectIp and the method map are recorded again with the final IP.
        connectIp = device.ip
        connectMethodMap.put("${device.ip}", "${connectMethod}")
        // A direct connect is tried only when asked for and an IP is known; otherwise the loop's
        // search has to find the device.
        if (connect && !device.ip.isNullOrEmpty()) {
            // 首先连接设备
            LogUtils.dTag("STEP.>>>.设备的ip不为空，先尝试直接连接 device: $device")
            connectDevice(
                isTcp = device.isTcp,
                ip = device.ip!!,
                port = device.port,
                sn = device.sn,
            )
        }
        // The loop starts in every non-null case, so a failed direct connect is followed by
        // searches.
        startLoopCheckConnectDevice()
    }

    private fun clearCacheData() {
        // Clears everything tied to the previous device; the lists and the IoT, LAN and BLE caches
        // are kept.
        useIotFailNumber = 0
        connectGmDevice = null
        featureHardMap.clear()
        featureStateMap.clear()
        fastDeviceAppList.clear()
        installedDeviceAppList.clear()
    }

    // 连接设备
    private fun connectDevice(isTcp: Boolean, ip: String, port: Int, sn: String?) {
        LogUtils.v("连接设备","connectMethod:${connectMethod} , ${currentDevice} ，isTcp=$isTcp，ip=$ip,port=$port,sn=$sn")
        // The transport is told whether this device is already known to the user, from the lists
        // or the saved selection.
        val isUpDevice = checkDeviceIsUser(sn) || checkDeviceIsCache(sn)
        LogUtils.v("连接设备",
            "checkDeviceIsUser:${checkDeviceIsUser(sn)} ,checkDeviceIsCache: ${
                checkDeviceIsCache(
                    sn
                )
            }"
        )
        // The phone's id goes with each request, and the timeout literal is passed positionally as
        // the third parameter.
        ToolManager.connectDevice(
            ConnectParameter(
                isTcp = isTcp,
                ip = ip,
                15000,
                port = port,
                phoneUid = UniqueIDUtils.getMobileUUID(App.getInstance()),
            ), isUpDevice
        )
    }

    fun reConnectCurrentDevice() {
        LogUtils.dTag("connect", "STEP.>>>.SWITCH.CONNECT RECONNECT")
        // Only a device that is logically connected is reconnected, through switchDevice with
        // method "auto" and no direct connect, so the link is dropped and the loop reconnects.
        currentDevice?.let {
            LogUtils.dTag("connect", "STEP.>>>.SWITCH. --->>> 3 : $it")
            if (isLogicConnected) {
                setSwitchMethod("auto")
                LogUtils.v("switchDevice", "重连")
                switchDevice(it, false)
            }
        }
    }

    fun resetTcpConnection() {
        ToolManager.resetTcpConnection()
    }

    private fun searchGmDevice() {
        // Each reply is added to localSearchDevices as it arrives; devices without an IP or pid
        // are skipped because they could be neither connected to nor matched.
        SearchDeviceManager.searchDevice(0) {
            it.data?.forEach { gmDevice ->
                LogUtils.dTag("connect", "LOOP.>> UDP搜索设备 : $gmDevice")
                if (gmDevice.ip == null || gmDevice.ip!!.isEmpty() || gmDevice.ip!!.length <= 0) {
                    return@forEach
                }
                // 更新
                if (gmDevice.pid == null || gmDevice.pid!!.isEmpty() || gmDevice.pid!!.length <= 0) {
                    return@forEach
                }
                // The key is the pid in uppercase with Locale.ROOT, the same casing getLocalDevice
                // uses.
                localSearchDevices[gmDevice?.pid!!.uppercase(Locale.ROOT)] = gmDevice
            }
        }
    }

    private fun syncIotDevice() {
        // A new IoT sync cancels the previous one so only one result set is applied.
        checkIotJob?.cancel()
        checkIotJob = MainScope().launchIO {
            LogUtils.e("获取绑定与共享设备的线上信息")
            // Serials are taken from both lists without removing duplicates.
            val snList = ArrayList<String>()
            val userDevices = ArrayList<UserDeviceItem>()
            userDevices.addAll(userBindDevices)
            userDevices.addAll(userSharedDevices)

            userDevices.forEach {
                it.sn?.let { sn -> snList.add(sn) }
            }
            LogUtils.v(
                "从云端拉取配置的信息", "绑定的列表：$userBindDevices", "共享的列表：$userSharedDevices", "snList："+snList
            )
            val connectWifiSn = BleManager.connectWifiSn
            // While BLE Wi-Fi setup is running, the device being set up is also queried even if it
            // is not bound yet.
            if (connectWifiSn != null && BleManager.isOnConnectWifiMode && !snList.contains(connectWifiSn)) {
                snList.add(connectWifiSn)
                LogUtils.v(
                    "从云端拉取配置的信息", "组网的sn：${BleManager.connectWifiSn}"
                )
            }
            // No serials means no request, and iotDevices stays as it was.
            if (snList.isEmpty()) {
                LogUtils.v(
                    "从云端拉取配置的信息", "snList空"
                )
                return@launchIO
            }
            getDeviceExtraInfo(snList) {
                LogUtils.v("从云端拉取配置的信息", "查询Iot信息：$it")
                // Results are merged into iotDevices, so devices missing from this reply keep
                // their older records.
                it.forEach { (key, value) ->
                    iotDevices[key] = value
                }

                val userDevices = ArrayList<UserDeviceItem>()
                userDevices.addAll(userBindDevices)
                userDevices.addAll(userSharedDevices)

                userDevices.forEach {
                    // The online flag is copied onto the list items for every device that has a
                    // record.
                    var iotDevice = it.sn?.let { it1 -> getIotDevice(it1) }
                    if (iotDevice != null) {
                        it.isOnline = iotDevice.isOnline
                    }
                }
            }
        }
    }

    /**
     * Same lookup as syncIotDevice, but it runs on the calling thread and calls func in every
     * case: with no serials, after success, and after an error, where the reply is an empty map.
     */
    fun requestIotDevice(func: () -> Unit) {
        LogUtils.e("获取绑定与共享设备的线上信息")
        val snList = ArrayList<String>()
        val userDevices = ArrayList<UserDeviceItem>()
        userDevices.addAll(userBindDevices)
        userDevices.addAll(userSharedDevices)
        userDevices.forEach {
            it.sn?.let { sn -> snList.add(sn) }
        }
        LogUtils.v(
            "从云端拉取配置的信息", "绑定的列表：$userBindDevices", "共享的列表：$userSharedDevices", "snList："+snList
        )
        val connectWifiSn = BleManager.connectWifiSn
        if (connectWifiSn !=null && BleManager.isOnConnectWifiMode &&!snList.contains(connectWifiSn)) {
            snList.add(connectWifiSn)
            LogUtils.v(
                "从云端拉取配置的信息", "组网的sn：" + BleManager.connectWifiSn
            )
        }

        if (snList.isEmpty()) {
            // Called at once when there is nothing to query, so callers waiting on it still go on.
            func()
            LogUtils.v(
                "从云端拉取配置的信息", "snList空"
            )
            return
        }
        getDeviceExtraInfo(snList) {
            it.forEach { (key, value) ->
                iotDevices[key] = value
            }

            val userDevices = ArrayList<UserDeviceItem>()
            userDevices.addAll(userBindDevices)
            userDevices.addAll(userSharedDevices)

            userDevices.forEach {
                var iotDevice = it.sn?.let { it1 -> getIotDevice(it1) }
                if (iotDevice != null) {
                    it.isOnline = iotDevice.isOnline
                }
            }
            LogUtils.v("获取绑定与共享设备的线上信息", "查询Iot信息：$it")
            // Runs after iotDevices and the online flags are updated, so func sees fresh values.
            func()
        }
    }

    fun notifyConnectGMDevice(gmDevice: GMDevice) {
        // A reachable device ends the search loop; the remaining steps read or bind the device
        // over the live link.
        stopConnectLoop()
        BleManager.resetBleNetRelativeParams()
        LogUtils.v("connect","STEP.>>>. tcp 连接成功循环停掉")
      // Devices without apiVersion have no feature set, so their info is fetched first to fill in
      // any missing pid and name.
      if (gmDevice.apiVersion.isNullOrEmpty()) {
          LogUtils.eTag("connect","STEP.>>>. apiVersion 为空不支持feature")
          ToolManager.getDeviceInfo {
              LogUtils.eTag("connect","STEP.>>>. ${it.code},获取 getDeviceInfo = ${it.data.toString()}")
              if (it.code == 0 && it.data != null) {
                  // The reported fields are copied only when the device had no pid; a device that
                  // already has one keeps all its own fields.
                  if (gmDevice.pid.isNullOrEmpty()) {
                      gmDevice.pid = it.data.pid
                      gmDevice.name = it.data.deviceName
                      gmDevice.productName = it.data.productName
                      gmDevice.leboNfcUid = it.data.leboUrl
                  }
                  connectGmDevice = gmDevice
                  LogUtils.eTag("connect","STEP.>>>.notifyConnectGMDevice  $connectGmDevice")
                  notifyDeviceInfoChanged(it.data)
                  doSyncTvDevicePreviewAction(gmDevice = gmDevice)
              } else {
                  LogUtils.eTag("connect","STEP.>>>. 支持feature")
                  // Failing to read the info ends the attempt with DISCONNECT.
                  notifyConnectStatusChanged(ConnectStatus.DEVICE_DISCONNECT)
              }
          }
      } else {
          // Devices with apiVersion go straight to the ownership check; their feature set is
          // fetched later in syncDeviceFeature.
          doSyncTvDevicePreviewAction(gmDevice = gmDevice)
      }

    }

    private  fun doSyncTvDevicePreviewAction(gmDevice: GMDevice) {
        // Ownership check before syncing: the user's own devices and devices without a pid sync at
        // once; any other device is checked with canBind first.
        LogUtils.eTag("connect","STEP.>>>. doSyncTvDevicePreviewAction： $gmDevice")
        // 用户绑定的设备
        if (checkDeviceIsUser(gmDevice.pid)){
            LogUtils.eTag("connect","STEP.>>>. 设备属于当前用户")
            syncTvDevice(gmDevice)
            return
        }
        LogUtils.eTag("connect","STEP.>>>. 设备不属于当前用户")
        // 非用户绑定的设备判断是否可以绑定
        if(gmDevice.pid.isNullOrEmpty()){
            LogUtils.eTag("connect","STEP.>>>. sn 为空, 直接调用syncTvDevice")
            syncTvDevice(gmDevice)
            return
        }
        LogUtils.eTag("connect","STEP.>>>. 判断设备是否可以绑定")
        // Without a logged-in userDb nothing further runs, and the status stays as it is.
        App.getGlobalInstance().userDb?.let {
            ApiExt.request(api = ApiService.INSTANCE.canBind(gmDevice.pid!!, it.openId,it.accessToken), success = {
                if (it.status != 0 && !"IllegalSn".equals(it.code, true) && connectMethod != "device_force_bind"){
                    // A device is refused when status is not 0, the code is not "IllegalSn" (case
                    // ignored), and the user did not choose a force bind.
                    LogUtils.eTag("connect","STEP.>>>.CANBIND 不可绑定:" + it.toString())
                    // The refused serial is attached to the bean so the notice can show it.
                    it.otherBindSn =  gmDevice.pid ?:""
                    // The notice block runs on the main dispatcher because it is UI code.
                    MainScope().launch {
                        canBindNoticeBlock(it)
                    }
                    notifyConnectStatusChanged(ConnectStatus.DEVICE_DISCONNECT)
                } else {
                    LogUtils.eTag("connect","STEP.>>>.connectMethod ='$connectMethod', 可以绑定:" + it.toString())
                    // Allowed devices, illegal serials and force binds all go on to sync; a failed
                    // canBind request also goes on to sync.
                    syncTvDevice(gmDevice)
                }
            }, failedWithStatusBean ={
                LogUtils.eTag("connect","STEP.>>>.绑定错误 : ${it.message}")
                syncTvDevice(gmDevice)
            })
        }
    }

    /**
     * Device info and feature handling go first; the app list is requested right after, without
     * waiting for the bind result.
     */
    private fun syncTvDevice(gmDevice: GMDevice) {
        LogUtils.dTag("connect","STEP.>>>.同步状态  $gmDevice")
        syncDeviceInfo(gmDevice)
        DeviceUtils.deviceAppList()
    }

    private fun syncDeviceInfo(gmDevice: GMDevice) {
        // No apiVersion means no feature set: binding goes ahead with a null feature.
        if (gmDevice.apiVersion.isNullOrEmpty()) {
            LogUtils.e("connect","STEP.>>>.同步设备信息,不支持feature")
            tryBindDevice(gmDevice)
        } else {
            LogUtils.e("connect","STEP.>>>.同步设备信息,支持feature")
            syncDeviceFeature(gmDevice)
        }

    }

    private fun syncDeviceFeature(gmDevice: GMDevice) {
       LogUtils.e("connect","STEP.>>>.获取 feature :" +gmDevice)
        // A good reply needs code 0 and data. If its detail is null, nothing further happens: no
        // bind and no DISCONNECT.
        ToolManager.getDeviceFeature {
            if (it.code == 0 && it.data != null) {
                LogUtils.dTag("connect","拿到feature")
                if (it.data.detail != null) {
                    DeviceAdapterUtil.formatDeviceInfo(it.data.detail!!)
                    // Bind and connectSuccess get the feature set; its hard items are flattened
                    // again afterwards, which only overwrites the same keys.
                    tryBindDevice(gmDevice, it.data)
                    it.data.hard?.forEach {
                        featureHardMapValue(it)
                    }
                }
            } else {
                // A failed feature read ends the attempt with DISCONNECT.
                LogUtils.eTag("connect","STEP.>>>.获取 feature ERR ：$it")
                notifyConnectStatusChanged(ConnectStatus.DEVICE_DISCONNECT)
            }
        }
    }

    // region other

    private fun tryBindDevice(gmDevice: GMDevice, feature: DeviceFeatureBean? = null) {
        // 判断本地未解绑的设备列表中是否存在此设备
        if (checkDeviceIsUser(gmDevice.pid)) {
            // A device already in the user's lists connects without calling the bind API.
            LogUtils.eTag("connect", "STEP.>>>.已经在bind列表中，直接成功")
            connectSuccess(gmDevice, feature)
        } else if (gmDevice.pid.isNullOrEmpty()) {
            LogUtils.eTag("connect", "STEP.>>>.没有SN，则无需执行bind")
            connectSuccess(gmDevice, feature)
        } else {
            // Reached only with a non-empty pid, which bindDevice and forceBind rely on.
            bindOrForceBind(gmDevice, feature)
        }
    }

    private fun bindOrForceBind(gmDevice: GMDevice, feature: DeviceFeatureBean? = null) {
        LogUtils.eTag("connect", "STEP.>>>.绑定 ，connectMethod = '$connectMethod' ")
        // A force bind needs connectMethod set to this literal before switchDevice.
        if (connectMethod == "device_force_bind") {
            forceBind(gmDevice, feature)
        } else {
            bindDevice(gmDevice, feature)
        }
    }

    private fun bindDevice(gmDevice: GMDevice, feature: DeviceFeatureBean? = null) {
        LogUtils.eTag("connect", "STEP.>>>.绑定接口调用 ")
        // Without a logged-in userDb there is no bind request and no connectSuccess, so the
        // attempt stays pending.
        val user = App.globalInstance.userDb
        user?.let {
            ApiExt.request(
                ApiService.INSTANCE.bindDeviceV2(
                    gmDevice.pid!!,
                    "app",
                    "remindBind",
                    user.openId,
                    user.accessToken
                ),
                {
                    LogUtils.eTag("connect", "STEP.>>>.绑定接口调用 成功")
                    // On success the device lists are refreshed and the device is marked
                    // connected.
                    isBanded = true
                    it.itemCode?.let {
                        App.globalInstance.updateDmCodeData(it)
                    }
                    getBindProductList()
                    connectSuccess(gmDevice, feature)
                    TaskSystemUpload.uploadBindDevice()
                },
                {
                    LogUtils.eTag("connect", "STEP.>>>.绑定接口调用 失败：${it.message}")
                    // A failed bind still connects, but the device is saved with isIllegalProduct
                    // true, which isIllegalProduct and checkDeviceStatus then honour.
                    connectSuccess(gmDevice, feature, true)
                }
            )
        }
    }

    private fun forceBind(
        gmDevice: GMDevice,
        feature: DeviceFeatureBean? = null,
    ) {

        val user = App.globalInstance.userDb
        user?.let {
            // Requests within 3000 ms of the last accepted one are dropped without any result, so
            // a double tap sends only one bind.
            if (System.currentTimeMillis() - requestForceBindTime < 3000) {
                return
            }
            requestForceBindTime = System.currentTimeMillis()
            ApiExt.request(
                ApiService.INSTANCE.canBind(gmDevice.pid ?: "", user.openId, user.accessToken),
                {
                    LogUtils.v("绑定接口", "canBind : $it")
                    // Searching stops once canBind replies, whatever the answer.
                    stopAllSearch()
                    // A force bind is sent only when the device is bound to someone else; any
                    // other canBind answer ends here with no connectSuccess.
                    if (it.isOthers == true) {
                        ApiExt.request(
                            ApiService.INSTANCE.forceBind(
                                gmDevice.pid!!,
                                "app",
                                "remindBind",
                                user.openId,
                                user.accessToken
                            ),
                            {
                                LogUtils.eTag("强制绑定接口", "forceBind : $it")
                                isBanded = true
                                //此日志为记录过程日志
                                LogUtils.eTag(
                                    "connect",
                                    "STEP.>>>.BIND bindDeviceV2 SUCCESS $it"
                                )
                                it.itemCode?.let {
                                    App.globalInstance.updateDmCodeData(it)
                                }
                                getBindProductList()
                                connectSuccess(gmDevice, feature)
                                TaskSystemUpload.uploadBindDevice()
                            },
                            { errorResponse ->
                                errorResponse.apply {
                                    LogUtils.eTag("强制绑定接口", "forceBind error: ${errorResponse.message}")
                                    ToastUtils.showShort(message ?: "HttpError")
                                    // A failed force bind is shown to the user and still connects,
                                    // with the device marked as an illegal product.
                                    connectSuccess(gmDevice, feature, true)
                                }
                            })
                    }
                },
                { errorResponse ->
                    LogUtils.eTag("强制绑定接口", "canBind error: ${errorResponse.message}")
                    // A failed canBind only shows a message; the connection is neither marked as
                    // successful nor dropped here.
                    ToastUtils.showShort(errorResponse.message ?: "HttpError")
                })
        }
    }

    // endregion other

    private fun connectSuccess(
        gmDevice: GMDevice,
        feature: DeviceFeatureBean? = null,
        isIllegalSn: Boolean = false
    ) {

        // The device is saved and published before the status changes, so listeners of
        // CONNECT_SUCCESS find the new current device.
        saveGmDevice(gmDevice, isIllegalSn)
        notifyConnectStatusChanged(ConnectStatus.DEVICE_CONNECT_SUCCESS)
        // A feature set is cached per pid and published, which also flattens it into
        // featureHardMap.
        if (feature != null) {
            saveDeviceFeature(feature)
            notifyDeviceFeatureChanged(feature)
        }

        // Without a feature set both the feature and the state map are published empty, so values
        // from the previous device are not shown.
        if (feature == null) {
            LogUtils.v("连接成功---feature == null")
            notifyDeviceFeatureChanged(null)
            notifyFeatureStatus(hashMapOf())
        }
        LogUtils.v("连接成功---开始心跳")

        // Searches stop and the heartbeat starts only after the device is recorded as connected.
        stopAllSearch()
        Heartbeat.instance.startTimer()
        LogUtils.dTag("连接成功", "同步状态")
        // Status syncs from successes within 2000 ms are skipped; e.g. successes at 10000 and
        // 11500 give one sync, and a third at 12500 syncs again.
        if (System.currentTimeMillis() - get50023Time > 2000) {
            get50023Time =
                System.currentTimeMillis()// 2秒内不重复同步状态
            syncDeviceStatus()
        }
    }

    private fun saveGmDevice(gmDevice: GMDevice, isIllegalSn: Boolean = false) {
        // The device to update is chosen in order: the current device if its sn equals the pid,
        // otherwise the matching list entry, otherwise a new empty item.
        var currentDevice: UserDeviceItem? = currentDevice
        if (!(gmDevice.pid != null && currentDevice?.sn == gmDevice.pid)) {
            // 当前设备与GMDevice的SN不一致时，从绑定列表中重新取设备
            gmDevice.pid?.let {
                currentDevice = getUserBindDevices(it)
            }
            if (currentDevice == null) {
                currentDevice = UserDeviceItem()
            }
        }
        // The search result's IP, port, transport and API version are copied onto the chosen item.
        currentDevice?.transformGMDevice(gmDevice)
        // Marks the item illegal only for the failed-bind paths; every other call clears the flag.
        currentDevice?.isIllegalProduct = isIllegalSn
        LogUtils.dTag("connect", "STEP.>>>.SWITCH. ---> notifyCurrentDeviceChanged =" + gmDevice)
        // The item is published as current together with the raw GMDevice, then saved as the
        // user's selection.
        currentDevice?.run device@{
            notifyCurrentDeviceChanged(this)
            notifyGmDeviceChanged(gmDevice)
            App.globalInstance.user?.uid
                ?.run {
                    // An item without an sn is published but not saved, so auto-connect does not
                    // choose it next time.
                    if (this@device.sn != null) {
                        runCatching {
                            // This literal equals SP_KEY_USER_SELECT_DEVICE, so
                            // autoConnectUserDevice and getAutoConnectDevice read this value.
                            SPUtils.getInstance().put("sp_key_user_select_device" + this, GsonUtils.toJson(this@device))
                        }.onFailure { it.printStackTrace() }
                    }
                }
            //保存用户当前连接的设备
        }
    }



    fun syncDeviceStatus() {
        // Any code other than 0 leaves the cached state unchanged.
        ToolManager.getDeviceStatus {
            if (it.code == 0) {
                LogUtils.json("connect", it.data)
                //{"deviceStateInfo":{"state":"[{\"name\":\"3D\",\"value\":\"自动\",\"valueMap\":{\"自动\":\"auto\",\"开启\":\"open\",\"关闭\":\"close\"}},{\"name\":\"光机亮度\",\"value\":\"S60\"}]"}}
                val deviceStatesData = JSONObject(it.data ?: "")
                // The "state" field holds the state list as a JSON string, so it is parsed a
                // second time with a TypeToken for the generic list.
                deviceStatesData.optJSONObject("deviceStateInfo")?.optString("state")?.let {
                    val type = object : TypeToken<MutableList<DeviceStateBean?>?>() {}.type
                    GsonUtils.fromJson<MutableList<DeviceStateBean>>(it, type)?.let { list ->
                        if (list.isNotEmpty()) {
                            // Each item and its nested category items are flattened into the map
                            // before it is published.
                            list.forEach(::featureStateMapValue)
                            notifyFeatureStatus(featureStateMap)
                            // The sub status is rebuilt from the fresh power and screen values
                            // before any defaults are asked for.
                            checkSubStatus()
                            // 状态中缺少的功能单独请求默认值
                            val features = arrayOf(
                                "pictureLight",
                                "imageMode",
                                "3d",
                                "soundEffect",
                                "lightMode",
                                "pictureColorGreen",
                                "pictureColorRed",
                                "pictureColorBlue"
                            )
                            // Keys that the status reply did not include are requested one by one;
                            // their replies go through cmdCallbackBean.
                            features.forEach {
                                if (featureStateMap[it] == null) {
                                    ToolManager.getFeatureDefault(it, cmdCallbackBean)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Uses the device info name, then the GMDevice name; each one counts only when its pid equals
     * the current sn and it is non-empty, and "" means neither matched.
     */
    private fun getUserDeviceName(): String {
        deviceInfo?.deviceName?.let {
            if (deviceInfo?.pid == currentDevice?.sn) {
                if (it.isNotEmpty()) {
                    return it
                }
            }
        }
        gmDevice?.name?.let {
            if (gmDevice?.pid == currentDevice?.sn) {
                if (it.isNotEmpty()) {
                    return it
                }
            }
        }
        return ""
    }
    /**
     * A fallback chain. Every name found has "_smartconnect" removed with case ignored, e.g.
     * "Room_SmartConnect" becomes "Room".
     */
    fun getDeviceName(): String {
        getUserDeviceName().run {
            if (isNotEmpty()) {
                return this.replace("_smartconnect", "", true)
            }
        }
        // Next comes the cached name for the current sn.
        currentDevice?.sn?.let {
            getCacheDeviceName(it)?.let {
                if (it.isNotEmpty()) {
                    LogUtils.eTag("getDeviceName", it)
                    return it.replace("_smartconnect", "", true)
                }
            }
        }
        deviceInfo?.deviceName?.let {
            if (deviceInfo?.pid == currentDevice?.sn) {
                if (it.isNotEmpty()) {
                    return it.replace("_smartconnect", "", true)
                }
            }
        }
        gmDevice?.name?.let {
            if (gmDevice?.pid == currentDevice?.sn) {
                if (it.isNotEmpty()) {
                    return it.replace("_smartconnect", "", true)
                }
            }
        }
        // Next comes the feature set's detail name, only for the current sn's feature set.
        deviceFeature?.detail?.deviceName?.let {
            if (deviceFeature?.detail?.pid == currentDevice?.sn) {
                if (it.isNotEmpty()) {
                    LogUtils.eTag("getDeviceName", it)
                    return it.replace("_smartconnect", "", true)
                }
            }
        }
        // Then the product configuration name, and last the product name, with "" when all are
        // empty.
        currentDevice?.spuConfQueryDTO?.name?.let {
            if (it.isNotEmpty()) {
                LogUtils.eTag("getDeviceName", it)
                return it.replace("_smartconnect", "", true)
            }
        }
        return currentDevice?.productName?.run {
            if (isNotEmpty()) {
                LogUtils.eTag("getDeviceName", this)
                return this.replace("_smartconnect", "", true)
            } else {
                return ""
            }
        } ?: ""
    }

    /**
     * The saved selection comes first; an illegal saved device is returned as is without checking
     * the lists.
     */
    internal fun getAutoConnectDevice(): UserDeviceItem? {
        LogUtils.dTag("connect", "STEP.>>>.READY----------------->>> getAutoConnectDevice ")
        var cached: UserDeviceItem? = null
        try {
            val user = App.globalInstance.user
            val uid = user?.uid ?: null
            if (user != null && uid != null) {
                val json = SPUtils.getInstance()
                    .getString("sp_key_user_select_device" + uid, "")
                // The key ends with the uid; a missing or empty entry gives null.
                cached = GsonUtils.fromJson(json, UserDeviceItem::class.java)
                LogUtils.dTag(
                    "connect",
                    "STEP.>>>.READY----------------cached->>> json $json"
                )
                if (cached != null) {
                    if (isIllegalProduct(cached)) {
                        intranetIpFrom = "cached"
                        return cached
                    }
                }
            }
        } catch (t: Throwable) {
            // A parse or read failure is logged and treated as no saved selection.
            t.printStackTrace()
        }

        // The candidates are bound devices followed by shared devices.
        var tempDeviceList = mutableListOf<UserDeviceItem>()
        tempDeviceList.addAll(userBindDevices)
        tempDeviceList.addAll(userSharedDevices)

        if (tempDeviceList.isNotEmpty()) {
            // With no saved selection the first candidate is used.
            if (cached == null) {
                val readyDevice = tempDeviceList[0]
                LogUtils.dTag(
                    "connect",
                    "STEP.>>>.READY----------------->>> readyDevice $readyDevice"
                )
                return readyDevice
            }

            // A saved selection is matched against the candidates by sn with case ignored;
            // intranetIpFrom becomes "cached" as soon as any candidate is looked at.
            tempDeviceList.forEach {
                intranetIpFrom = "cached"
                if (it.sn?.uppercase() == cached.sn?.uppercase()) return it
            }

            // A saved device that is no longer in the lists falls back to the first candidate.
            return tempDeviceList[0]
        }

        LogUtils.dTag("connect", "STEP.>>>.MATCH BIND is Empty ")
        // No saved illegal device and empty lists: there is nothing to connect to.
        return null
    }

    /**
     * Depth-first flattening: an item without a key is skipped together with all its children, and
     * a later item with the same key replaces the earlier one.
     */
    private fun featureStateMapValue(item: DeviceStateBean) {
        item.key?.let {
            featureStateMap[it] = item
            if (item.category != null) {
                item.category.forEach {
                    featureStateMapValue(it)
                }
            }
        }
    }

    /**
     * The same flattening for hardware feature items; null items are ignored.
     */
    private fun featureHardMapValue(item: FeatureItem?) {
        item?.let {
            item.key?.let {
                featureHardMap[it] = item
                if (item.category != null) {
                    item.category?.forEach {
                        featureHardMapValue(it)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the sub status from the flattened power and screen state, starting with screen-off
     * when SHUT_SCREEN_SYSTEM_UI is "3" and success otherwise.
     */
    private fun checkSubStatus() {
        val shutDownScreenDevice =
            featureStateMap["SHUT_SCREEN_SYSTEM_UI"]
        var tempSubConnectState =
            if (shutDownScreenDevice?.value == "3") ConnectStatus.DEVICE_SCREEN_OFF else ConnectStatus.DEVICE_CONNECT_SUCCESS

        // For cp02 devices the sleep check runs last, so sleep wins; e.g. both POWER_OFF and
        // POWER_SLEEP at "0" give SLEEP.
        if (currentDevice?.let { CurrentGMDeviceExt.isCp02(it) } == true) {
            //CP02: 睡眠状态(20)优先于关机状态(22)
            var standbyDevice =
                featureStateMap["POWER_OFF_SYSTEM_UI"]
            // Shutdown is only set for devices that are not cp01.
            if (standbyDevice?.value == "0" && currentDevice?.let { CurrentGMDeviceExt.isCp01(it) } == false) {
                tempSubConnectState = ConnectStatus.DEVICE_SHUTDOWN
            }

            standbyDevice = featureStateMap["POWER_SLEEP_SYSTEM_UI"]
            if (standbyDevice?.value == "0") tempSubConnectState = ConnectStatus.DEVICE_SLEEP
        } else {
            //非CP02: 关机状态(22)优先于睡眠状态(20)
            var standbyDevice =
                featureStateMap["POWER_SLEEP_SYSTEM_UI"]
            // For other devices the shutdown check runs last, so with both values at "0" a
            // non-cp01 device ends as SHUTDOWN.
            if (standbyDevice?.value == "0") tempSubConnectState = ConnectStatus.DEVICE_SLEEP

            standbyDevice = featureStateMap["POWER_OFF_SYSTEM_UI"]
            if (standbyDevice?.value == "0" && currentDevice?.let { CurrentGMDeviceExt.isCp01(it) } == false) {
                tempSubConnectState = ConnectStatus.DEVICE_SHUTDOWN
            }
        }

        // The sub status is published only when it differs from the current one.
        if (App.globalInstance.getSubConnectStatus() != tempSubConnectState) {
            notifySubConnectStatusChanged(tempSubConnectState)
        }
    }

    /**
     * Works out a display status from cached data without any network call; the checks run in the
     * order below and the first that applies wins.
     */
    internal fun checkDeviceStatus(): Int {
        // No current device, or a device already connected or connecting, keeps the current
        // status.
        if (currentDevice == null) return connectState
        if (connectState == ConnectStatus.DEVICE_CONNECT_SUCCESS) return connectState
        if (connectState == ConnectStatus.DEVICE_CONNECTING) return connectState
        // A LAN search hit means the device can be reached directly.
        if (getLocalDevice(currentDevice?.sn) != null) return ConnectStatus.DEVICE_CAN_CONNECT

        // Illegal products are not judged by IoT data and keep the current status.
        if (isIllegalProduct(currentDevice!!)) return connectState

        LogUtils.dTag("connect", "getIotDevice.currentDevice.sn = ${currentDevice?.sn?.uppercase()}")

        val uniqueSN = currentDevice?.sn?.uppercase()
        // IoT lookups use the uppercase sn.
        val iotDevice = getIotDevice(uniqueSN)
        if (iotDevice != null) {
            // Only an online record whose module is SOC or unset is trusted; any other record
            // means offline.
            if (iotDevice.isOnline && (iotDevice.deviceModule == null || iotDevice.deviceModule == "SOC")) {
                LogUtils.dTag(
                    "connect",
                    "LOOP.>>>.STATE.subConnectState= $subConnectState , shutdownTime = $shutdownTime"
                )
                // 22: device shut down; treated as offline for 90 s after shutdown
                if (subConnectState == ConnectStatus.DEVICE_SHUTDOWN && System.currentTimeMillis() - shutdownTime < 90000) {
                    LogUtils.dTag(
                        "connect",
                        "LOOP.>>>.STATE. DEVICE_SHUTDOWN 30000--->>> DEVICE_DISCONNECT_OFFLINE"
                    )
                    return ConnectStatus.DEVICE_DISCONNECT_OFFLINE
                } else if (getSSID(iotDevice.ssid) != NetworkUtils.getWifiName() && !NetBroadcastManager.IS_PHONE_WIFI_AP_OPEN) {
                    return ConnectStatus.DEVICE_DISCONNECT_DIFF_WIFI
                } else {
                    LogUtils.dTag("connect", "LOOP.>>>.STATE. DEVICE_SHUTDOWN SSID--->>> DEVICE_CAN_CONNECT")
                    return ConnectStatus.DEVICE_CAN_CONNECT
                }
            } else {
                LogUtils.dTag(
                    "connect",
                    "LOOP.>>>.STATE. IOT OFFLINE --->>> DEVICE_DISCONNECT_OFFLINE ${currentDevice}"
                )
                return ConnectStatus.DEVICE_DISCONNECT_OFFLINE
            }
        } else {
            LogUtils.dTag(
                "connect",
                "LOOP.>>>.STATE. DEFT --->>> LOOP.>>>.CHECK STATUS ${currentDevice}"
            )
            // A device with no IoT record and no LAN hit is shown as disconnected.
            return ConnectStatus.DEVICE_DISCONNECT
        }
    }

    /**
     * Returns false for an empty IP without pinging; every real ping updates both the last result
     * and the running tally.
     */
    private fun pingIp(ip: String): Boolean {
        if (ip.isEmpty()) return false
        val result = NetworkUtils.isAvailableByPing(ip)
        LogUtils.dTag("connect", "LOOP.>>>.STATE.SWITCH PING $ip --->>>  result : $result")
        pingResult[ip] = result
        val pair = pingPercentage[ip] ?: Pair(0L, 0L)
        // The tally is (successes, attempts); e.g. three pings where two answer give (2, 3).
        pingPercentage[ip] = Pair(
            pair.first + if (result) 1 else 0
            , pair.second + 1
        )
        return result
    }

    fun pingConnect(): Boolean {
        // No current device or no IP counts as a failed ping, and nothing is recorded.
        currentDevice?.ip?.let {
            return pingIp(it)
        } ?: return false
    }

    /**
     * Only apps in the installed list can become shortcuts. The installed object is flagged and
     * moved to the end of the shortcut list, so no duplicates appear.
     */
    fun addFastDeviceApp(appItem: DeviceApp.Appitem) {
        installedDeviceAppList.firstOrNull { it.packageName == appItem.packageName }?.let {
            it.isQuickApp = true
            fastDeviceAppList.firstOrNull { it.packageName == appItem.packageName }?.let {
                fastDeviceAppList.remove(it)
            }
            fastDeviceAppList.add(it)
        }
    }


    /**
     * Clears the flag on the installed object and removes it from the shortcuts; apps not
     * installed are ignored.
     */
    fun removeFastDeviceApp(appItem: DeviceApp.Appitem) {
        installedDeviceAppList.firstOrNull { it.packageName == appItem.packageName }?.let {
            it.isQuickApp = false
            fastDeviceAppList.firstOrNull { it.packageName == appItem.packageName }?.let {
                fastDeviceAppList.remove(it)
            }
        }
    }

    fun blueRemoteCanUse(): Boolean {
        LogUtils.v("蓝牙", "blueRemoteCanUse >>>subConnectState : $subConnectState")
        // Needs both the BLE remote to be usable and a device that is not shut down.
        return BleManager.blueRemoteCanUse() && subConnectState != ConnectStatus.DEVICE_SHUTDOWN
    }

    fun shutDownTime(): Long {
        // Minutes of the countdown, or -1 when the key is missing; the stored value must be a
        // decimal number.
        return featureStateMap["SEND_COUNT_DOWN_MINUTE_TIME_SYSTEM_UI"]?.value?.toLong() ?: -1
    }

    fun getVolume(): Int {
        // 0 when the device has reported no volume.
        return featureStateMap["VOLUME_SYSTEM_UI"]?.value?.toInt() ?: 0
    }

    fun getVolumeRange(): Array<Int> {
        // The default is 0..100. A volume feature whose valueType parses to 2 supplies "min=max",
        // e.g. "0=15" gives [0, 15]; any other shape keeps the default.
        val range = arrayOf<Int>(0, 100)
        deviceFeature?.soft?.firstOrNull { it.key == "VOLUME_SYSTEM_UI" }?.let {
            if (it.valueType?.toInt() != 2) return range
            val valueRange = it.value.split("=")
            if (valueRange.size != 2) return range
            range[0] = valueRange[0].toInt()
            range[1] = valueRange[1].toInt()
            return range
        } ?: return range
    }

    fun getLight(): Int {
        return try {
            // A missing or non-numeric value gives 0.
            featureStateMap["pictureLight"]?.value?.toInt() ?: 0
        } catch (e: Throwable) {
            e.printStackTrace()
            0
        }
    }

    fun getLightRange(): Array<Int> {
        // The default is 0..10, taken from the hardware map in the same "min=max" form as the
        // volume range.
        val range = arrayOf<Int>(0, 10)
        featureHardMap["pictureLight"]?.let {
            if (it.valueType?.toInt() != 2) return range
            val valueRange = it.value.split("=")
            if (valueRange.size != 2) return range
            range[0] = valueRange[0].toInt()
            range[1] = valueRange[1].toInt()
            return range
        } ?: return range
    }

    /**
     * Walks hard → sound → soundEffect → its children, and returns null if any level is missing.
     */
    fun getSoundModel(): List<FeatureItem>? {
        val hard = deviceFeature?.hard ?: return null
        val sound = hard.firstOrNull { it.key == "sound" }?: return null
        val effect = sound.category?.firstOrNull { it.key == "soundEffect" } ?: return null
        val modelList = effect.category ?: return null
        val soundEffectDevice = featureStateMap["soundEffect"]
        // Marks the child whose value equals the reported soundEffect curChildItem; this changes
        // the items of the published feature set.
        modelList.forEach {
            it.isSelected = soundEffectDevice?.curChildItem == it.value
        }
        return modelList
    }

    fun supportNewElf(): Boolean {
        // Devices without feature support never report the sprite game option.
        if(CurrentGMDeviceExt.featureEnabled(deviceFeature)) {
            return deviceFeature?.soft?.firstOrNull { it.key == "SUPPORT_SPRITE_START_GAME" } != null
        } else {
            return false
        }
    }

    private const val FEATURE_IMAGE_KEY = "image"
    private const val FEATURE_IMAGE_MODE_KEY = "imageMode"

    private const val FEATURE_3D_KEY = "3d"

    /**
     * 获取设备的图像模式
     */
    fun getImageModel(): List<FeatureItem>? {
        // Devices with a feature set read hard → image → imageMode. Without a feature set this
        // branch returns nothing and the method falls through to return null.
        if (CurrentGMDeviceExt.featureEnabled(deviceFeature)) {
            deviceFeature?.hard?.let {
                return it.firstOrNull { it.key == FEATURE_IMAGE_KEY }?.category?.firstOrNull { it.key == FEATURE_IMAGE_MODE_KEY }?.category?.let {
                    // Marks as selected the child whose value matches the reported imageMode
                    // curChildItem.
                    featureStateMap[FEATURE_IMAGE_MODE_KEY].let { stateBean ->
                        it.forEach { fea ->
                            fea.isSelected = stateBean?.curChildItem == fea.value
                        }
                    }
                    it
                }
            }

        } else {
            // Devices without feature support are served from the remote function configuration
            // instead; null is returned when it or its picture_mode entry is missing.
            AppConfigManager.mData.functionMap?.content?.let {
                return it["picture_mode"]?.systemConfigs?.let { picture ->
                    var maxGmVersion = "0.0.0"
                    val gmVersionFilterList = mutableListOf<FeatureItem>()
                    picture.forEach {
                        //找出符合条件的最高gmVersion
                        if (GmDeviceUtil.versionCompare(
                                it.gmuiVersion.replace(
                                    "GMUI ",
                                    ""
                                ), maxGmVersion
                            )
                        ) {
                            // An entry is taken only when it passes versionCompare against
                            // maxGmVersion and the device's version passes versionCompare against
                            // it; each taken entry replaces maxGmVersion and restarts the list.
                            if (GmDeviceUtil.versionCompare(
                                    this.deviceInfo?.gmuiVersion?.replace(
                                        "GMUI ",
                                        ""
                                    ), it.gmuiVersion.replace(
                                        "GMUI ",
                                        ""
                                    )
                                )
                            ) {
                                maxGmVersion = it.gmuiVersion
                                // 找到了并清空之前gmversion组成
                                gmVersionFilterList.clear()
                                // Only the last entry taken contributes its sub-items.
                                it.subItems?.forEach {
                                    var inAvailable: Any? = null
                                    val productAvailableConfig =
                                        AppConfigManager.mData.productAvailable?.content?.get(
                                            this.deviceInfo?.deviceMode
                                        )
                                    // The product configuration for the device mode must hold a
                                    // picture_mode map.
                                    if (productAvailableConfig is Map<*, *>) {
                                        inAvailable =
                                            productAvailableConfig["picture_mode"]
                                    }
                                    if (inAvailable is Map<*, *>) {
                                        // Gson reads untyped JSON numbers as Double, so an enabled
                                        // flag of 1 shows up as 1.0.
                                        if (inAvailable[it.productKey] == 1.0) {
                                            LogUtils.d("PICTURE_MODE ${it.text}/${it.value}/${it.productKey}")
                                            gmVersionFilterList.add(
                                                FeatureItem(
                                                    it.value.toString(), it.productKey, "", null, null, null, null, null, it.text, null
                                                )
                                            )
                                        }
                                    }

                                }
                            }
                        }
                    }
                    gmVersionFilterList
                }
            }
        }
        // Reached when the device has no feature set, or when the feature path finds no hardware
        // list.
        return null
    }

    /**
     * 获取设备的光效模式
     */
    fun getLightModel(): List<FeatureItem>? {
        // Walks hard → picture → pictureColor → pictureColorMode and returns its children, or null
        // if any level is missing.
        return deviceFeature?.hard?.firstOrNull { it.key == "picture" }?.category?.firstOrNull { it.key == "pictureColor" }?.category?.firstOrNull { it.key == "pictureColorMode" }?.category
    }

    /**
     * 获取设备3D模式
     */
    fun getThreeDModel(): List<FeatureItem>? {
        // Same two paths as getImageModel, for image → 3d and the "sd_setting" configuration.
        if (CurrentGMDeviceExt.featureEnabled(deviceFeature)) {
            deviceFeature?.hard?.let {
                return it.firstOrNull { it.key == FEATURE_IMAGE_KEY }?.category?.firstOrNull { it.key == FEATURE_3D_KEY }?.category?.let {
                    featureStateMap[FEATURE_3D_KEY].let { stateBean ->
                        it.forEach { fea ->
                            fea.isSelected = stateBean?.curChildItem == fea.value
                        }
                    }
                    it
                }
            }

        } else {
            AppConfigManager.mData.functionMap?.content?.let {
                return it["sd_setting"]?.systemConfigs?.let { picture ->
                    val gmVersionFilterList = mutableListOf<FeatureItem>()
                    val gmuiVersion = deviceInfo?.gmuiVersion
                    // Every entry whose version passes clears the list again, so the sub-items
                    // come from the last passing entry in configuration order.
                    picture.forEach {
                        if (GmDeviceUtil.versionCompare(
                                gmuiVersion?.replace(
                                    "GMUI ",
                                    ""
                                ), it.gmuiVersion.replace("GMUI ", "")
                            )
                        ) {
                            // 找到了并清空之前gmversion组成
                            gmVersionFilterList.clear()
                            it.subItems?.forEach {
                                var inAvailable: Any? = null
                                val productAvailableConfig =
                                    AppConfigManager.mData.productAvailable?.content?.get(this.deviceInfo?.deviceMode)
                                if (productAvailableConfig is Map<*, *>) {
                                    inAvailable =
                                        productAvailableConfig["sd_setting"]
                                }
                                // A sub-item is kept only if the device mode's sd_setting map
                                // marks its productKey with 1.0.
                                if (inAvailable is Map<*, *>) {
                                    if (inAvailable[it.productKey] == 1.0) {
                                        LogUtils.d("threeDCommand ${it.text}/${it.value}/${it.productKey}")
                                        gmVersionFilterList.add(
                                            FeatureItem(
                                                it.value.toString(), it.productKey, "", null, null, null, null, null, it.text, null
                                            )
                                        )
                                    }
                                }

                            }
                        }
                    }
                    gmVersionFilterList
                }
            }
        }


        return null
    }

    /**
     * 获取设备功能值
     */
    fun getFeatureValue(key: String, func: ((DeviceStateBean?)->Unit)) {
        // Calls func at once, on this thread, with the cached state or null.
        func(featureStateMap[key])
    }

    /**
     * 设置功能当前选中的子项
     */
    fun setFeatureItemMode(type: String, value: String) {
        // Only the local cache changes; no command is sent, and an unknown type does nothing.
        featureStateMap[type]?.curChildItem = value
    }

    /**
     * 设置功能的值
     */
    fun setFeatureValue(type: String, value: String) {
        // Only the local cached value changes; an unknown type does nothing.
        featureStateMap[type]?.value = value
    }
    fun clearInstalledApps() {
        // Emptying both lists makes the next getInstalledApps fetch again.
        fastDeviceAppList.clear()
        installedDeviceAppList.clear()
    }

    fun getInstalledApps(func: (List<DeviceApp.Appitem>, List<DeviceApp.Appitem>) -> Unit) {
        // Cached lists are reused only when both are non-empty.
        if (fastDeviceAppList.isNotEmpty() && installedDeviceAppList.isNotEmpty()) {
            func(fastDeviceAppList, installedDeviceAppList)
        } else {
            // 直接获取已安装的应用列表
            getShortCut { fastPackages ->
                fastDeviceAppList.clear()
                // func is called only from inside the shortcut callback, so with no userDb or
                // current sn it is not called.
                ToolManager.getInstalledApps { all ->
                    all.data?.let {
                        installedDeviceAppList.clear()
                        installedDeviceAppList.addAll(it)
                    }
                    // 筛选出fastPackages中的包
                    if (fastPackages != null) {
                        // Shortcuts keep the order of fastPackages, skip apps that are not
                        // installed, and hold each package name at most once.
                        for (pkg in fastPackages) {
                            val appitem = all.data?.find { it.packageName == pkg }
                            appitem?.isQuickApp = true
                            if (appitem != null && fastDeviceAppList.find { it.packageName == appitem.packageName } == null) {
                                fastDeviceAppList.add(appitem)
                            }
                        }
                    }

                    func(fastDeviceAppList, installedDeviceAppList)
                }
            }

        }
    }

    fun getVideoHistory(): List<DeviceStateBean.StateVideoItemBean> {
        val videoHistoryList = mutableListOf<DeviceStateBean.StateVideoItemBean>()
        // Each history entry's value is its own JSON object. A parse failure stops the loop, and
        // the items parsed before it are returned.
        runCatching {
            // 获取首页视频历史配置
            val curJson = featureStateMap["VIDEO_HISTORY_LIST_HOME"]

            curJson?.category?.forEach { item ->
                val value = item.value
                videoHistoryList.add(
                    GsonUtils.fromJson(
                        value, DeviceStateBean.StateVideoItemBean::class.java
                    )
                )
            }

        }.onFailure { it.printStackTrace() }

        return videoHistoryList
    }



    /**
     * 获取IOT设备列表
     */
    fun getIotParts(): List<DeviceStateBean.StateIotItemBean> {
        val itemTypeList = mutableListOf<DeviceStateBean.StateIotItemBean>()
        // The PELRAREN_IOT_DEVICES value holds the parts list as a JSON array; a missing value or
        // a parse failure gives an empty list.
        runCatching {
            val curJson =
                featureStateMap["PELRAREN_IOT_DEVICES"]?.value
            curJson?.let {
                val listType: Type =
                    object : TypeToken<List<DeviceStateBean.StateIotItemBean>>() {}.type
                val list =
                    GsonUtils.fromJson<List<DeviceStateBean.StateIotItemBean>>(
                        it, listType
                    )
                list?.let { itemTypeList.addAll(it) }
            }
        }.onFailure { it.printStackTrace() }


        return itemTypeList
    }

    /**
     * 获取配件音箱数据
     */
    fun getSoundData(): DeviceStateBean.StateIotItemBean? {
        // Returns the first speaker part. As a side effect, donaldSpeaker is set true only when
        // its supportKey contains "notSupportLocationReConfig".
        getIotParts().forEach {
            if (it.deviceType == 7) {
                LogUtils.eTag("声道配置", "有音箱配置 TYPE_IOT_PART_SOUND ")
                if (it.supportKey.isNullOrEmpty()) {
                    LogUtils.eTag("声道配置", "音箱配置 key 空 ")
                    donaldSpeaker = false
                } else {
                    LogUtils.eTag("声道配置", "有音箱配置 key = ${it.supportKey}")
                    donaldSpeaker = it.supportKey?.contains("notSupportLocationReConfig") == true
                }
                return it
            }
        }
        return null
    }

    // 获取音箱的sn-通用
    fun getKitSn(kit: DeviceStateBean.StateIotItemBean): String {
        // Speakers take the sn of their first listed device, or "" when the list is empty;
        // curtains use serialNumber; other types give "".
        return when (kit.deviceType) {
            7 -> {
                if (kit.devicesList.isNullOrEmpty().not()) {
                    kit.devicesList?.get(0)?.sn ?: ""
                } else ""
            }

            6 -> {
                kit.serialNumber
            }

            else -> {
                ""
            }
        }
    }

    /**
     * 是否得有音箱配置
     */
    fun hasSoundIotPart(): Boolean {
        // True when any IoT part has the speaker type.
        getIotParts().forEach {
            if (it.deviceType == 7) {
                return true
            }
        }
        return false
    }

    /**
     * 开机功能是否可用
     */
    fun powerOnAvailable(): Boolean =
        PowerOnAvailabilityEvaluator.isAvailable(deviceFeature, AppConfigManager.mData.tvFunctionBlacklist)
    /**
     * Devices with a feature set are filtered through their features; others go through the remote
     * configuration in getTools.
     */
    fun getAllTools(): ArrayList<FastToolBean> {
        return if(CurrentGMDeviceExt.featureEnabled(deviceFeature)){
            getFastTools(DeviceConfig.allToolList)
        }else{
            getNotFeatureTools()
        }
    }

    /**
     * 获取遥控器所有工具
     */
    fun getRemoteAllTools(): ArrayList<FastToolBean> {
        // Same split as getAllTools, using the remote-control tool list.
        return if (deviceFeature?.let { CurrentGMDeviceExt.featureEnabled(it) } == true) {
            getFastTools(DeviceConfig.allRemoteToolList)
        } else {
           getNotFeatureRemoteTools()
        }
    }

    var receivedData: ByteArray? = null
    /**
     * 获取无功能设备的FastTool列表
     */
    private fun getNotFeatureTools(): ArrayList<FastToolBean> {
        // Builds tools for devices without feature support from getTools. The skipped keys are
        // dropped, and device_info is always added last.
        val data = ArrayList<FastToolBean>()
        var hasAddVoice = false

        getTools().forEach {
            // functionKey decides the skip, falling back to productKey when it is empty, but the
            // bean is always created with functionKey.
            val key = it.functionKey.ifEmpty { it.productKey }
            when (key) {
                "device_info" -> {
                    return@forEach
                }

                "bright_mode", "picture_mode", "sound_mode", "nfc", "input" -> {
                    return@forEach
                }

                else -> {
                    data.add(
                        FastToolBean(
                            it.functionKey,
                            "1.0.0"
                        )
                    )
                }
            }

            // Voice search and screenshots are added right after music mode; if there is no music
            // mode they go just before device_info. For example, all_setting and music_mode give
            // all_setting, music_mode, voice_search, screenshots, device_info.
            if (key == "music_mode") {
                hasAddVoice = true
                data.add(FastToolBean("voice_search", "1.0.0"))
                data.add(FastToolBean("screenshots", "1.0.0"))
            }
        }

        if (!hasAddVoice) {
            data.add(FastToolBean("voice_search", "1.0.0"))
            data.add(FastToolBean("screenshots", "1.0.0"))
        }
        data.add(FastToolBean("device_info", "1.0.0"))
        return data
    }

    fun getCP01RemoteAllTools(): ArrayList<FastToolBean> {
        return getFastTools(DeviceConfig.allCp01RemoteToolList)
    }

    /**
     * 获取有功能设备的FastTool列表
     */
    private fun getFastTools(allTools: ArrayList<FastToolBean>): ArrayList<FastToolBean> {
        // Returns the given list unchanged when there is no feature set or features are turned
        // off; otherwise each tool must pass its rule below.
        val list = arrayListOf<FastToolBean>()
        val mDeviceFeature = deviceFeature ?: return allTools

        if (!CurrentGMDeviceExt.featureEnabled(mDeviceFeature)) return allTools

        // Soft and hard features are searched together, with nested categories included.
        val allFeatureList = arrayListOf<FeatureItem>()
        deviceFeature?.soft?.let {
            allFeatureList.addAll(it)
        }
        deviceFeature?.hard?.let {
            allFeatureList.addAll(it)
        }

        allTools.forEach {
            // Tools marked as usually used always appear, except sd_setting, which needs a 3d
            // feature.
            if (it.isUsuallyUse) {
                if (it.key == "sd_setting") {
                    // 支持3D功能时才显示
                    if (checkFeature("3d", allFeatureList)) {
                        list.add(it)
                    }
                } else {
                    list.add(it)
                }
            } else if (it.key == "nfc") {
                // NFC标识
                // 版本大于4.0.0.00
                if (isNFCEnable() && isAfterVersion4()) {
                    list.add(it)
                }
            } else if (it.key == "photo_wall"){
                // 自定义图墙功能
                val checkFeature = checkFeature("WALLPAPER_MODE_SCREEN_SAVER", allFeatureList)
                if (checkFeature) {
                    list.add(it)
                }
            } else if (it.key == "ai_elfin"){
                // 数字小精灵功能
                val checkFeature = checkFeature("CYBER_LAB_ELF_WALL", allFeatureList)
                // The elf tool is hidden when the app reports the newer wall version, even if the
                // feature exists.
                if (checkFeature && !App.globalInstance.isNewGMWallVersion()) {
                    list.add(it)
                }
            } else if (it.key == "sound_bright") {
                if (supportLightCard()) {
                    list.add(it)
                }
            } else if (it.key == "bright_mode") {
                // The light tool appears when any of the light mode or colour features is present.
                val sound = checkFeature("lightMode", allFeatureList)
                val red = checkFeature("pictureColorRed", allFeatureList)
                val green = checkFeature("pictureColorGreen", allFeatureList)
                val blue = checkFeature("pictureColorBlue", allFeatureList)
                val reset = checkFeature("pictureColorReset", allFeatureList)
                if (sound || red || green || blue || reset) {
                    list.add(it)
                }
            } else {
                // Every other tool needs both its feature key and an API version check of the
                // device against the tool; a device without apiVersion never passes.
                var matchLocalGmui = false
                if (!deviceFeature?.apiVersion.isNullOrEmpty()) {
                    matchLocalGmui = GmDeviceUtil.versionCompare(deviceFeature?.apiVersion, it.apiVersion)
                }
                val checkFeature = checkFeature(it.featureKey, allFeatureList)
                if (checkFeature && matchLocalGmui) {
                    list.add(it)
                }
            }
        }

        // 检测是否存在豆瓣FM应用,应用存在则添加音乐模式功能按钮
        allTools.find {
            it.key == "music_mode"
        }?.apply {
            val hasDoubanFm = checkHasDoubanFM()
            if (hasDoubanFm) {
                list.add(this)
                LogUtils.dTag("FastTools","发现豆瓣FM应用，音乐模式可用")
            }
        }
        return list
    }

    private fun checkHasDoubanFM(): Boolean {
        return try {
            // Any exception while reading the proxy's app list counts as the package being absent.
            GMDeviceProxyFactory.createDeviceProxy()
                .deviceApp
                ?.appList
                ?.takeIf { it.isNotEmpty() }
                ?.any { app ->
                    when (app.packageName) {
                        "com.pelraren.doubanfm" -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
                ?: false
        } catch (e: Exception) {
            false
        }
    }

    private fun isAfterVersion4(): Boolean {
        // The "GMUI " prefix is removed before the device version is compared with 4.0.0.00.
        return GmDeviceUtil.versionCompare(
            App.globalInstance.getDeviceFeature()?.detail?.gmuiVersion?.replace(
                "GMUI ",
                ""
            ),
            "4.0.0.00"
        )
    }

    // 当手机支持NFC时返回true
    private fun isNFCEnable(): Boolean {
        val context = App.getInstance()
        // Only checks that the phone has an NFC adapter; whether NFC is turned on is not checked.
        val nfcAdapter = NfcAdapter.getDefaultAdapter(context) ?: return false
        return true
    }

    /**
     * 获取无功能设备的FastTool列表
     */
    private fun getNotFeatureRemoteTools(): ArrayList<FastToolBean> {
        val data = ArrayList<FastToolBean>()
        // Every tool that passes getTools is kept, each with version "1.0.0".
        getTools().forEach {
            data.add(FastToolBean(it.functionKey, "1.0.0"))
        }
        return data
    }

    /**
     * 根据productKey和functionKey判断是否有该功能
     */
    private fun getTools(): ArrayList<AvailableToolBean> {
        // Filters the configured tools: all_setting and device_info always pass, curtain_alignment
        // never does, and every other tool needs an entry in the remote function map.
        val data = ArrayList<AvailableToolBean>()
        DeviceConfig.availableTools.forEach { tool ->
            if (tool.functionKey == "all_setting" ||
                tool.functionKey == "device_info" ) {
                data.add(tool)
            } else if (tool.functionKey == "curtain_alignment") {
                // 幕布对齐不展示
            } else {
                if (tool.functionKey == "nfc") {
                    val gmuiAtMost4 = GmDeviceUtil.versionCompare(
                        "4.0.0.00",
                        deviceInfo?.gmuiVersion?.replace(
                            "GMUI ",
                            ""
                        )
                    )
                    if (gmuiAtMost4) {
                        return@forEach
                    }

                    val mAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(App.getInstance())
                    if (mAdapter != null) {
                        data.add(tool)
                        return@forEach
                    }
                }

                // A tool missing from the function map is dropped.
                val functionItem = AppConfigManager.mData?.functionMap?.content?.get(tool.functionKey)
                if (functionItem != null) {
                    // Unless the tool ignores platform, a platforms list without "android" hides
                    // it; a null list does not.
                    if (!tool.ignorePlatform) {
                        // 不忽略platform，获取到的依赖platform字段是否内部包含android的内容，不包含则跳过展示
                        if (functionItem.platforms?.contains("android") == false) {
                            LogUtils.dTag("获取菜单 platforms return == ${tool.ignorePlatform}," + "${functionItem.platforms}")
                            return@forEach
                        }
                    }
                    // 不是当前gmui版本能够使用的功能时，跳过展示
                    if (deviceInfo?.gmuiVersion?.isNotEmpty() == true) {
                        if (functionItem.systemConfigs?.isNotEmpty() == true) {
                            var canUse = false
                            functionItem.systemConfigs?.forEach { config ->
                                // 只采用第一个匹配的配置
                                if (!canUse && GmDeviceUtil.versionCompare(
                                        deviceInfo?.gmuiVersion?.replace("GMUI ", ""),
                                        config.gmuiVersion.replace("GMUI ", "")
                                    )
                                ) {
                                    // These writes change the tool objects taken from
                                    // DeviceConfig.availableTools, so later calls start from the
                                    // changed text and sub-items.
                                    config.text?.let {
                                        // 设置文字
                                        tool.text = it
                                    }
                                    if (config.subItems?.isNotEmpty() == true) {
                                        tool.subItems = config.subItems
                                    }
                                    canUse = true
                                }
                            }
                            // No passing configuration for this version hides the tool.
                            if (!canUse) {
                                LogUtils.dTag("获取菜单 functionCanUse return deviceInfo?.gmuiVersion=${deviceInfo?.gmuiVersion},functionItem.systemConfigs=${functionItem.systemConfigs}")
                                return@forEach
                            }
                        }
                    }
                    val productItem =
                        AppConfigManager.mData?.productAvailable?.content?.get(deviceInfo?.deviceMode ?: "")
                    if (productItem != null) {
                        val any = productItem[tool.productKey]
                        // A missing entry or 0.0 for the product key hides the tool on this device
                        // mode.
                        if (any == null || any is Double && any == 0.0) {
                            LogUtils.dTag("获取菜单 productSubItem == null return")
                        } else {
                            // Sub-items survive only if they appear in the nested map; when the
                            // entry is not a map, none survive.
                            if (tool.subItems?.isNotEmpty() == true) {
                                val subTools = ArrayList<AvailableToolBean.SubItem>()
                                tool.subItems?.forEach {
                                    if (any is Map<*, *>) {
                                        val subAny = any[it.productKey]
                                        if (subAny != null) {
                                            subTools.add(it)
                                        }
                                    }
                                }
                                tool.subItems = subTools
                            }
                            data.add(tool)
                        }


                    } else {

                        // A device mode with no product configuration keeps the tool.
                        LogUtils.dTag("获取菜单 productItem == null return")
                        data.add(tool)
                    }
                }
            }
        }
        return data
    }



    /**
     * Searches both soft and hard features, nested categories included, for the key.
     */
    fun checkFeature(key: String): Boolean {
        val allFeatureList = arrayListOf<FeatureItem>()
        deviceFeature?.soft?.let {
            allFeatureList.addAll(it)
        }
        deviceFeature?.hard?.let {
            allFeatureList.addAll(it)
        }
        return checkFeature(key, allFeatureList)
    }

    /**
     * Depth-first; returns true at the first key match at any depth and false for a null list.
     */
    private fun checkFeature(key: String, list: List<FeatureItem>?): Boolean {
        list?.forEach { item ->
            if (item?.key == key) {
                return true
            }
            if (item?.category?.isNotEmpty() == true) {
                if (checkFeature(key, item.category)) {
                    return true
                }
            }
        }
        return false
    }

    fun getCp02ModeData(): String? {
        var modeList: String? = null
        deviceFeature?.soft?.let { its ->
            its.forEach {
                // Returns the value of the first GLOBAL_CONFIG_DATA soft feature, or null.
                if (it.key == "GLOBAL_CONFIG_DATA") {
                    modeList = it.value
                    return modeList
                }
            }
        }
        return modeList
    }

    /**
     * 获取产品的配置信息
     * 按SN获取配置 -> 失败时按产品名获取
     */
    suspend fun getSpuConfig(sn: String?, productName: String?): SpuConfig? {
        // The configuration is looked up by sn in the local store, then in the user's list entry,
        // then by product name.
        var spuConfig: SpuConfig? = null
        if (sn != null) {
            spuConfig = SpuConfigManager.getSpuBySn(AppContext.mApplication, sn)
            if (spuConfig == null) {
                spuConfig = getDevicesFoundInUser(sn)?.spuConfQueryDTO
            }
        }
        if (spuConfig == null && productName != null) {
            spuConfig = SpuConfigManager.getByProductName(AppContext.mApplication, productName)
        }
        return spuConfig
    }

    /**
     * 获取默认产品图
     * 优先使用主场景图，没有时使用大图
     */
    suspend fun defaultProductImage(sn: String?, productName: String?): String? {
        // The main scene start image is preferred; otherwise the large image, or null.
        val spuConfig: SpuConfig? = getSpuConfig(sn, productName)
        val sceneUrl = spuConfig?.mainScene?.start
        if (!sceneUrl.isNullOrEmpty()) {
            return sceneUrl
        }
        return spuConfig?.largeImage
    }

    fun isDevicesFoundInUser(pid: String?): Boolean{
        // Matches sn or productSn with case ignored, searching shared devices before bound ones.
        if (pid.isNullOrEmpty()) return false
        var device : UserDeviceItem?= null
        val devices = ArrayList<UserDeviceItem>().apply {
            addAll(userSharedDevices)
            addAll(userBindDevices)
        }
        devices.forEach {
            if(it.sn?.uppercase() == pid.uppercase() || it.productSn?.uppercase() == pid.uppercase()) {
                device = it
                // return@forEach only moves on to the next item, but the result only depends on
                // whether any match was found.
                return@forEach
            }
        }
        return device != null
    }

    fun getDevicesFoundInUser(pid: String): UserDeviceItem? {
        var device : UserDeviceItem?= null
        val devices = ArrayList<UserDeviceItem>().apply {
            addAll(userSharedDevices)
            addAll(userBindDevices)
        }
        // The first match wins, and shared devices are searched before bound ones.
        for(it in devices){
            if(it.sn?.uppercase() == pid.uppercase() ||  it.productSn?.uppercase() == pid.uppercase()) {
                device = it
                break
            }
        }
        return if(device != null) device else null
    }


    fun fetchVCodeBySN(list: ArrayList<String>) {
        // An empty list sends no request.
        if (list.isEmpty()) return
        val paramsMap = HashMap<String, Any>()
        paramsMap["snList"] = list
        // Returned codes are stored under uppercase serials.
        ApiExt.request(ApiService.INSTANCE.getBatchSnInfo(ApiExt.toRequestBody(paramsMap)), success = {
            it?.sn2Code?.forEach { (k, v) ->
                SpuConfigManager.snVCodeMap[k.uppercase()] = v
            }
        })
    }

    fun getBindProductList() {
        // Calls within 200 ms of the last accepted one are ignored.
        if (System.currentTimeMillis() - requestBindTime < 200) return
        LogUtils.eTag("connect", "STEP.>>>.SWITCH.SWITCH getBindProductList ")
        requestBindTime = System.currentTimeMillis()
        val userDB = App.globalInstance.userDb ?: return
        val token = userDB.accessToken
        val uid = userDB.openId
        // Requests the first page of 20 bound devices, replaces the local list, and always goes on
        // to the shared list, after an error too.
        ApiExt.request(ApiService.INSTANCE.getBindProductList(uid, token, 1, 20), success = {
            LogUtils.eTag("connect", "STEP.>>>.SWITCH.BIND getBindProductList  ${it.data?.size}")
            userBindDevices.clear()
            if (it.data.isNullOrEmpty()) {
                App.globalInstance.updateUserBindDevice(null)
            } else {
                userBindDevices.addAll(it.data!!)
                App.globalInstance.updateUserBindDevice(it)
            }
            getShareProductList()
        }, error = {
            getShareProductList()
        })

    }

    /**
     * The end of the chain that getBindProductList starts: shared devices, then the product
     * configuration and the Gmax sync.
     */
    private fun getShareProductList() {
        val userDB = App.globalInstance.userDb ?: return
        val token = userDB.accessToken
        val uid = userDB.openId

        // Requests the first page of 30 shared devices. On error the published shared list is
        // cleared but the local list keeps its old entries.
        ApiExt.request(ApiService.INSTANCE.getSharedDeviceList(uid, token, 1, 30), success = {
            LogUtils.eTag("connect", "STEP.>>>.BIND getShareProductList  ${it.data?.size}")
            userSharedDevices.clear()

            if (it.data.isNullOrEmpty()) {
                App.globalInstance.updateUserShareDevice(null)
            } else {
                userSharedDevices.addAll(it.data!!)
                App.globalInstance.updateUserShareDevice(it)
            }
            initSpuConfig()
            //当前Gmax设备为null时，从绑定列表中同步
            if (App.globalInstance.mViewData.currentGmaxLocalDevice.value == null) syncGamxDevice()
        }, error = {
            App.globalInstance.updateUserShareDevice(null)
            initSpuConfig()
        })
    }

    /**
     * The last bound device whose pelrarenProductName is in gMaxGimiNames wins, because every match
     * overwrites the previous one. If none matches, the current Gmax device is set to null.
     */
    fun syncGamxDevice() {//取绑定列表中最后一个Gmax设备作为当前Gmax设备
        // The IoT records are refreshed first, so the Gmax device is chosen from current data.
        requestIotDevice {
            val gMaxGimiNames = App.globalInstance.getGMaxGimiNames()
            var gmaxLocalDevice: UserDeviceItem? = null
            userBindDevices.forEach { userDevice ->
                if (gMaxGimiNames.contains(userDevice.pelrarenProductName)) {
                    gmaxLocalDevice = userDevice
                }
            }
            App.globalInstance.mViewData.currentGmaxLocalDevice.value = gmaxLocalDevice
        }
    }

    private fun initSpuConfig() {
        // Starts an IoT refresh without waiting for it.
        requestIotDevice { }
        val codeEmptyList = ArrayList<String>()

        val userDeviceList = ArrayList<UserDeviceItem>().apply {
            addAll(userBindDevices)
            addAll(userSharedDevices)
        }
        // Serials that already have a code get their product configuration loaded on IO; the
        // others are collected for a batch code request.
        userDeviceList.forEach {
            it.sn?.let { sn ->
                if (SpuConfigManager.isCodeEmpty(sn.uppercase())) {
                    codeEmptyList.add(sn)
                } else {
                    MainScope().launchIO {
                        it.spuConfQueryDTO = SpuConfigManager.getSpuBySn(App.getInstance(), sn)
                    }
                }
            }
        }
        if (codeEmptyList.isNotEmpty()) {
            val params = HashMap<String, Any>()
            params["snList"] = codeEmptyList
            // Codes come back under uppercase keys, and initDeviceConfig is posted after they are
            // stored.
            ApiExt.request(ApiService.INSTANCE.getBatchSnInfo(ApiExt.toRequestBody(params)), success = {
                MainScope().launchIO {
                    it?.sn2Code?.forEach { (k, v) ->
                        SpuConfigManager.snVCodeMap[k.uppercase()] = v
                    }
                    App.globalInstance.mViewData.initDeviceConfig.postValue(true)
                }
            })
        } else {
            // With nothing to fetch the flag is posted at once. In neither branch does it wait for
            // the configuration loads started above.
            App.globalInstance.mViewData.initDeviceConfig.postValue(true)
        }

    }

    //region------------------------------------- online  -------------------------------------

    //当前设备在线时返回其所连网络的名称
    fun getCurrentDeviceNetworkName(): String {
        // Returns the current device's Wi-Fi name without surrounding quotes when it is online,
        // and the literal offline text otherwise.
        val iotDevice = getIotDevice(currentDevice?.sn?.uppercase())
        return if (iotDevice != null && iotDevice.isOnline) getSSID(iotDevice.ssid) else "未连接"
    }

    fun getLocalDevice(sn: String?): GMDevice? {
        if (sn == null) return null
        // Looks up the uppercase sn; a null sn gives null.
        return localSearchDevices[sn.uppercase()]?.let {
            it
        }
    }

    /**
     *  查获local ip -  sn
     */
    fun getLocalDeviceSnIp(): String {
        val sb = StringBuffer()
        localSearchDevices.forEach { (k, v) ->
            sb.append(",${v.ip}:$k")
        }
        return sb.toString().replaceFirst(",", "")
    }
    //endregion

    fun getIotDevice(sn: String?): IotDeviceBean? {
        if (sn == null) {
            LogUtils.e("从云端拉取配置", "sn == null")
            return null
        }
        // Looks up the uppercase sn, logs a hit or a miss, and returns null on a miss.
        return iotDevices[sn.uppercase()]?.let {
            LogUtils.e("从云端拉取配置", "iotDevice : $it")
            it
        } ?: kotlin.run {
            LogUtils.e("从云端拉取配置", "getIotDevice 空")
            return null
        }
    }


    fun getBleIp(sn: String?): String? {
        if (sn == null) return null
        // Looks up the uppercase sn; a null sn gives null.
        return bleDeviceIps[sn.uppercase()]?.let {
            it
        }
    }

    fun getCurrentDeviceSn(): String {
        // With no current device this is the text "null", not an empty string.
        return this.currentDevice?.sn + ""
    }

    private fun isIllegalProduct(device: UserDeviceItem): Boolean {
        // The stored flag, an empty sn, an sn containing "." or the one literal sn below each mark
        // a device as illegal.
        var isIllegal = device.isIllegalProduct

        // transformGMDevice falls back to the IP as the sn, so such IP-named devices count as
        // illegal.
        if (device.sn.isNullOrEmpty()) isIllegal = true
        else if (device.sn!!.contains(".")) isIllegal = true
        else if (device.sn == "DRF8JC9C4RWB") isIllegal = true
        return isIllegal
    }

    fun getCp01LightStatusOnLoop() {
        // Replaces any running lamp poll; the new one asks for the current sn's light info every
        // second until cancelled.
        if (lampStateloopDeviceStateJob != null) lampStateloopDeviceStateJob?.cancel()
        lampStateloopDeviceStateJob = MainScope().launchIO {
            while (isActive) {
                currentDevice?.sn?.let { sn -> getLightInfo(sn) { App.globalInstance.updateLampStatus(it) } }
                delay(1000)
            }
        }
    }

    // sp
    private const val userSelectDeviceKey = "sp_key_user_select_device"



    /**
     * The block runs only for a successful reply with data, after the info has been published and
     * its name cached.
     */
    fun getDeviceInfo(block:(()->Unit)? = null)=ToolManager.getDeviceInfo {
        if (it.code==0){
            val data = it.data
            if (data != null) {
                LogUtils.eTag("saveCacheDeviceName ==", data.deviceName)
                notifyDeviceInfoChanged(data)
                block?.invoke()
            }
        }
    }

    /**
     * Compares the sn exactly, with case counted, against the user's saved selection; a parse
     * failure gives false.
     */
    fun checkDeviceIsCache(sn: String?): Boolean {
        if (sn.isNullOrEmpty()) return false
        try {
            App.globalInstance.user?.uid?.let {
                val userDeviceList = GsonUtils.fromJson(
                    SPUtils.getInstance().getString("$userSelectDeviceKey${it}", ""),
                    UserDeviceItem::class.java
                )
                userDeviceList?.let { device ->
                    if (device.sn == sn) {
                        LogUtils.dTag("connect", "STEP.>>>.SWITCH. ---> checkDeviceIsCache 2")
                        return true
                    }
                }
            }
        } catch (exception: Exception) {
            LogUtils.dTag("connect", "STEP.>>>.SWITCH. ---> ${exception.message} ")
            return false
        }
        return false
    }

    /**
     * Checks both lists, ignoring case.
     */
    private fun checkDeviceIsUser(sn: String?): Boolean {
        if (sn.isNullOrEmpty()) return false
        val devices = ArrayList<UserDeviceItem>().apply {
            addAll(userBindDevices)
            addAll(userSharedDevices)

        }
        var matchDevice: UserDeviceItem? = null
        devices.forEach {
            if (it.sn?.uppercase() == sn.uppercase()) {
                matchDevice = it
                return@forEach
            }
        }
        matchDevice?.let {
            LogUtils.dTag("connect", "STEP.>>>.SWITCH. ---> checkDeviceIsUser ")
            return true
        }
        return false
    }

    /**
     * return@forEach does not stop the scan, so the last matching entry in each list is the one
     * removed, one entry per list.
     */
    fun checkDelete(sn: String) {
        if (sn.isEmpty()) return
        var matchDevice: UserDeviceItem? = null
        userBindDevices.forEach {
            if (it.sn?.uppercase() == sn.uppercase()) {
                matchDevice = it
                return@forEach
            }
        }
        matchDevice?.let {
            userBindDevices.remove(it)
        }
        matchDevice = null
        userSharedDevices.forEach {
            if (it.sn?.uppercase() == sn.uppercase()) {
                matchDevice = it
                return@forEach
            }
        }
        matchDevice?.let {
            userSharedDevices.remove(it)
        }

    }

    /**
     * True when either list has any entry.
     */
    fun hasBindOrShareDevice(): Boolean {
        val allDevices = ArrayList<UserDeviceItem>()
        allDevices.addAll(userBindDevices)
        allDevices.addAll(userSharedDevices)
        return allDevices.size > 0
    }


    private fun getDeviceExtraInfo(
        snList: ArrayList<String>,
        callback: (HashMap<String, IotDeviceBean>) -> Unit
    ) {
        // The reply is treated as a map from serial to record. Errors call back with an empty map,
        // so callers always get a callback.
        ApiExt.request(ApiService.INSTANCE.getDeviceExtraInfo(ApiExt.toRequestBody(HashMap<String, Any>().apply {
            this["serialNos"] = snList
        })), success = { it ->
            @Suppress("UNCHECKED_CAST")
            callback(it as HashMap<String, IotDeviceBean>)
        }, error = {
            callback(HashMap())
        })
    }

    private val mDeviceChangeStore = HashMap<String, ArrayList<(device: UserDeviceItem) -> Unit>>()//设备切换监听
    private var pingScope: CoroutineScope? = null//ping使用
    public var serverDeviceCtrlInfo = ""

    /**
     * Feature and command keys used when talking to the device; pictureLight, lightSourceMode and
     * lightControl are read from featureHardMap in this object.
     */
    object DeviceKey {
        const val KEY_DEVICE_LAST_ID = "KEY_DEVICE_LAST_ID"
        const val KEY_GAME_MODE = "KEY_GAME_MODE"

        //基础的key
        const val globalVolume = "globalVolume" //声音输出通道

        const val lightSourceMode = "lightSourceMode" //光源控制模式

        const val screenPositionMode = "screenPositionMode" // 投影机的模式

        //string enum int bool [legalSet]
        const val lightControl = "lightControl" //光源控制

        //smartDepth
        const val MES_SUB_EVENT_BACK_EVENT = "keyBack" //返回

        //菜单关闭，返回桌面，关闭
        const val MES_SUB_EVENT_MENU_EVENT = "keyMMKB" //菜单

        const val MES_SUB_EVENT_BACK_LAUNCHER_EVENT = "keyHome" //返回桌面，投奇
        const val MES_SUB_EVENT_CLOSE_EVENT = "kpShutdown" //关闭几乎

        const val pictureLight = "pictureLight" //亮度控制

        const val outputMeters = "outputMeters" //输出电表

        const val helpEnter = "helpEnter" //帮助

        const val channel = "channel" //信道

        const val directConnection = "directConnection" //直连

        const val version = "version" //版本号

        const val statusOnlyLightmanagement = "statusOnlyLightmanagement" //灯光状态整体管理，智能模式等功能

        const val statusOnlyPictureManagement = "statusOnlyPictureManagement" //画质整体管理，微调，画质状态等

        const val statusOnlyVolumeManagement = "statusOnlyVolumeManagement" //输出音量，声音通道等

        const val keyTCPIP = "keyTCPIP" //tcp

        const val keyADBIP = "keyADBIP" //adb


        //----------------------------------------------------
        //母机功能

        //信道+

        const val keyIotChannelAdd = "keyIotChannelAdd"


        //信道-
        const val keyIotChannelLess = "keyIotChannelLess"

        //TS文件播放
        const val tsVideoPlay = "tsVideoPlay"


        //整体管理
        const val advancedSettineStatus = "advancedSettineStatus"//高级设置状态
        const val advancedSettineFreeBtVolumeChain = "advancedSettineFreeBtVolumeChain"//蓝牙输出通道
        const val advancedSettineFreePictureWhiteBalance = "advancedSettineFreePictureWhiteBalance"//白平衡
        const val advancedSettineFreePictureGammaAdjust = "advancedSettineFreePictureGammaAdjust"//伽马设置
        const val advancedSettineFreePictureLightControl = "advancedSettineFreePictureLightControl"//显示增强
        const val advancedSettineFreePictureSideXChart = "advancedSettineFreePictureSideXChart"//色轮控制
        const val AdvancedSettingPictureScanMode = "AdvancedSettingPictureScanMode"//扫描频率调整

        //----------------------------------
        //WIFI优化状态

        const val advancedSettineFreeWifiOptimizeState = "advancedSettineFreeWifiOptimizeState"


        //----------------------------------
        //游戏模式
        const val gameMode = "gameMode"

        //运行稳定模式
        const val performanceMode = "performanceMode"

        //网络信号
        const val networkSignalStatus = "networkSignalStatus";

        const val lastSdkVersionsKey = "lastSdkVersionsKey";

        //----------------------------------
        //联动

        const val advancedSettineFreeInteractWifiBox = "advancedSettineFreeInteractWifiBox";
        const val AdvancedSettingIotPowerOnWifiState = "AdvancedSettingIotPowerOnWifiState";
        const val AdvancedSettingInteract = "AdvancedSettingInteract";

        //--------------------------
        const val accessibilityService = "accessibilityService"//辅助控制状态

        //挂历功能
        const val keyCalendar = "keyCalendar"
        const val keyLightHigh = "KeyLightHigh"


        const val componentSn = "componentSn" //逐帧传感器

        //爱奇艺屏蔽功能
        const val aiqiyiF = "aiqiyiF"

        //点阵灯
        const val lumCircleLightEnable = "lumCircleLightEnable" //点阵灯开关
        const val lumCircleLightBrightness = "lumCircleLightBrightness" //点阵灯亮度
        const val lumCircleLightColorEnable = "lumCircleLightColorEnable" //点阵RGB开关

    }

    /**
     * The reply is parsed per serial in snList order; serials that are missing or unreadable are
     * skipped, and func is not called on error or without a userDb.
     */
    fun getDeviceExtraInfoWithSn(snList: ArrayList<String>, func: (ArrayList<IotDeviceBean>) -> Unit) {

        App.globalInstance.getUserDb()?.let {
            ApiExt.request(ApiService.INSTANCE.getDeviceExtraInfoString(
                it.openId,
                it.accessToken,
                ApiExt.toRequestBody(hashMapOf("serialNos" to snList))
            ), {
                val jsonObject = JSONObject(it)
                val arrayList = arrayListOf<IotDeviceBean>()
                for (serialNo in snList) {
                    kotlin.runCatching {
                        val fromJson = GsonUtils.fromJson(
                            jsonObject.getString(serialNo),
                            IotDeviceBean::class.java
                        )
                        if (fromJson != null) {
                            arrayList.add(fromJson)
                        }
                    }.onFailure { it.printStackTrace() }
                }
                func(arrayList)

            }, {

            })
        }

    }


    internal fun getLightInfo(sn: String, func: (LampStatusBean) -> Unit) {
        // Asks nothing without a non-blank openId and access token.
        App.globalInstance.getUser()?.takeIf {
            !it.openId.isNullOrBlank()
                    && !it.accessToken.isNullOrBlank()
        }?.let {
            if (!it.accessToken.isNullOrBlank()) {
                ApiExt.request(
                    ApiService.INSTANCE.getLightInfo(
                        it.openId,
                        it.accessToken!!,
                        sn
                    )
                ) {
                    func.invoke(it)
                }
            }
        }
    }

    fun fetchDeviceUpdateInfo(
        device: DeviceFeatureBean.Device?,
        func: (DeviceUpdateBean) -> Unit
    ) {
        // A null device sends nothing, and null text fields go out as empty strings.
        device?.let {
            ApiExt.request(
                ApiService.INSTANCE.getUpdateInfo(
                    it.pid ?: "",
                    it.gimiDevice ?: "",
                    it.systemVersion ?: "",
                    it.systemIsRoot,
                    it.address ?: "",
                    it.autoUpdate,
                    it.androidVersion ?: "",
                    it.wifiMac ?: ""
                ),
                {
                    func.invoke(it)
                }, {

                })
        }

    }


    /**
     * Serials already in the user's lists answer locally with status -1 and a message, without
     * asking the server.
     */
    fun checkDeviceBindByOther(sn: String, func: (CanBindBean) -> Unit) {
        val allFindDevice = ArrayList<UserDeviceItem>()
        allFindDevice.addAll(userBindDevices)
        allFindDevice.addAll(userSharedDevices)

        allFindDevice.find {
            it.sn?.uppercase(Locale.ROOT) == sn.uppercase(Locale.ROOT)
        }?.apply {
            func.invoke(CanBindBean(null, "", "", -1, "", "设备已经被绑定过了"))
            return
        } ?: run {
            if (sn.indexOf(".") <= 0) {
                // This literal serial is also answered with -2.
                if (sn == "DRF8JC9C4RWB") {
                    func.invoke(CanBindBean(null, "", "", -2, "", null))
                    return
                }
                App.globalInstance.getUserDb()
                    ?.let {
                        ApiExt.request(
                            ApiService.INSTANCE.canBind(
                                sn,
                                it.openId,
                                it.accessToken
                            ),
                            {
                                func.invoke(it)
                            },
                            {
                                // A failed canBind request is turned into status 0, with the error
                                // code in the last field.
                                func.invoke(CanBindBean(null, "", "", 0, "", it.code))
                            })
                    }
            } else {
                func.invoke(CanBindBean(null, "", "", -2, "", null))
            }
        }

    }

    /**
     * Despite the name, shared devices are searched too, with case ignored, and null is returned
     * when nothing matches.
     */
    fun getUserBindDevices(sn: String): UserDeviceItem? {
        val all = ArrayList<UserDeviceItem>()
        all.addAll(userBindDevices)
        all.addAll(userSharedDevices)
        return all.find {
            it.sn?.uppercase(Locale.ROOT) == sn.uppercase(Locale.ROOT)
        }?.let {
            return it
        }
    }

    //获取快捷方式
    private fun getShortCut(func: (ArrayList<String>) -> Unit) {
        // The token comes from loginInfo's user, or "" when absent; nothing is asked without a
        // userDb or current sn.
        val userDb = App.globalInstance.getUserDb()
        userDb?.let {
            val token = (userDb.loginInfo?.user?.accessToken ?: "")
            currentDevice?.sn?.let {

                ApiExt.request(ApiService.INSTANCE.getShortCut(userDb.openId, token, it), {
                    // A reply without quickApps gives func an empty list.
                    func.invoke(it.quickApps ?: arrayListOf())
                })

            }
        }
    }

    //支持照片灯
    fun supportLightCard(): Boolean {
        // Needs a pictureLight hardware feature whose supportSet does not contain "AllNotSupport".
        var support = featureHardMap.containsKey(DeviceKey.pictureLight)
        if (!support) {
            return false
        } else {
            val supportSet = featureHardMap[DeviceKey.pictureLight]?.supportSet
            support = !(supportSet?.contains("AllNotSupport") ?: false)
        }
        return support
    }

    //是否有三色灯
    fun supportThreeLight(): Boolean {
        // True when the light source mode feature has any child modes.
        val lightMode = featureHardMap[DeviceKey.lightSourceMode]
        return !lightMode?.category.isNullOrEmpty()
    }

    /**
     * Music mode is on only when the reported value is exactly "1".
     */
    fun isMusicMode() = featureStateMap["MUSIC_MODE"]?.value == "1"

    fun getMusicState(): Int {
        // Any missing or non-numeric value gives 0.
        return featureStateMap["LAUNCHER_MUSIC_FULL_SCREEN"]?.value?.runCatching {
            toInt()
        }?.onFailure { it.printStackTrace() }?.getOrNull() ?: 0
    }

    /*当前灯光模式是否被支持*/
    fun supportLightEnable(): Boolean {
        // With no supportSet every light mode counts as supported.
        val featureItem = featureHardMap[DeviceKey.pictureLight]
        val supportSet = featureItem?.supportSet

        if (!supportSet.isNullOrEmpty()) {
            var choose: String? = null
            // Maps the reported lightMode curChildItem to its hardware child's key; the last child
            // with that value wins.
            getFeatureValue("lightMode") { state ->
                val curItem = state?.curChildItem ?: ""
                featureHardMap["lightMode"]?.category?.forEach { item ->
                    if (curItem == item.value) {
                        choose = item.key
                    }
                }
            }
            // A current mode that cannot be matched counts as supported; a matched key must be in
            // supportSet.
            if (choose != null) {
                if (supportSet.contains(choose!!)) {
                    return true
                } else {
                    return false
                }
            }
        }
        return true
    }

    /*获取CP02的吸顶灯模式*/
    fun getCp02LightMode(): MutableList<FeatureItem>? {
        // Returns the children of the first ceilingLampMode under lightControl, or null when it
        // has none.
        featureHardMap[DeviceManager.DeviceKey.lightControl]?.apply {
            if (!category.isNullOrEmpty()) {
                category?.forEach {
                    if (it.key == "ceilingLampMode") {
                        val list = it.category
                        if (!list.isNullOrEmpty()) {
                            return it.category
                        }
                        return null
                    }
                }
            }


        }
        return null
    }

    //发送指令
    fun sendIotCommand(command: Int, params: HashMap<String, Any>, func: (Boolean) -> Unit) {
        // Needs non-blank openId and access token plus a current device with an sn; otherwise
        // nothing is sent and func is never called.
        App.globalInstance.getUserDb()?.takeIf {
            it.openId.isNotBlank() && it.accessToken.isNotBlank()
        }?.let {
            currentDevice?.apply {
                // Each command carries a new random traceId and targets the current device's sn.
                val sn = sn ?: return
                ApiExt.request(
                    ApiService.INSTANCE.sendIotCommand(
                        it.openId,
                        it.token,
                        it.accessToken,
                        ApiExt.toRequestBody(
                            hashMapOf(
                                "commandCode" to command,
                                "content" to hashMapOf(
                                    "data" to params,
                                    "traceId" to UUID.randomUUID()
                                ),
                                "targetDevice" to sn,
                                "targetType" to 0
                            )
                        )
                    )
                    , {
                        func.invoke(true)
                    }, {
                        func.invoke(false)
                    })
            }
        }
    }

    /**
     * Sends the fixed command code below to the given sn, with no payload but a traceId; func gets
     * true or false.
     */
    fun rebootVControl(sn: String, func: (Boolean) -> Unit) {
        App.globalInstance.getUserDb()?.takeIf {
            it.openId.isNotBlank() && it.accessToken.isNotBlank()
        }?.let {
            ApiExt.request(
                ApiService.INSTANCE.sendIotCommand(
                    it.openId,
                    it.token,
                    it.accessToken,
                    ApiExt.toRequestBody(
                        hashMapOf(
                            "commandCode" to "62003",
                            "content" to hashMapOf(
                                "traceId" to UUID.randomUUID()
                            ),
                            "targetDevice" to sn,
                            "targetType" to 0
                        )
                    )
                )
                , {
                    func.invoke(true)
                }, {
                    func.invoke(false)
                })
        }
    }

    /**
     * Removes one pair of surrounding quotes, e.g. "\"Home\"" becomes Home; values of two
     * characters or fewer, or empty ones, are returned as is or as "".
     */
    private fun getSSID(ssid: String?): String {
        return if (TextUtils.isEmpty(ssid))
            ""
        else
            ssid!!.takeIf { it.length > 2 && it[0] == '"' && it[it.length - 1] == '"' }?.let {
                it.substring(1, it.length - 1)
            } ?: ssid
    }

    //始终返回0
    fun getPingResult(ip: String): Int {
        val pair = pingPercentage[ip]
        if (pair != null && pair.second != 0L && pair.first != 0L) {
            val p1 = pair.first
            val p2 = pair.second
            val percentage = p1 * 100L / p2
        }
        return 0
    }

    //始终返回"0"
    fun getPingInfo(ip: String): String {
        val reachable = pingResult[ip] ?: false
        return "0"
    }

    /**
     * A percentage of element 0 over element 1 of the UDP counters, using integer division; e.g.
     * [45, 50] gives 90, and either one at 0 gives 0.
     */
    fun getUdpPercentage(): Int {
        if (ConnectManagerV2.instance.getUdpData()[0] == 0 || ConnectManagerV2.instance.getUdpData()[1] == 0) {
            return 0
        }
        if (ConnectManagerV2.instance.getUdpData()[1] == 0) {
            return 0
        }
        return ((100 * ConnectManagerV2.instance.getUdpData()[0]) / (ConnectManagerV2.instance.getUdpData()[1]))

    }

    /**
     * "-1" marks an attempt in progress and "-2" a direct connect.
     */
    fun updateErrorCode(error: String) {
        errorCode = error
    }

    /**
     * Only an online record with a SOC module changes the device; anything else leaves it
     * untouched.
     */
    internal fun UserDeviceItem.transformIOTDevice(iotDevice: IotDeviceBean) {
        if (iotDevice.isOnline && iotDevice.deviceModule == "SOC") {
            this.isOnline = iotDevice.isOnline
            this.ssid = iotDevice.ssid
            // This fixed address is never used as the device IP.
            if (iotDevice.intranetIp != "192.168.49.1") {
                try {
                    // An optional features JSON can set the transport and port; a parse failure is
                    // logged and the IP is still taken.
                    val dev = if (iotDevice.features.isNotEmpty()) {
                        GsonUtils.fromJson(
                            iotDevice.features,
                            IotDeviceBean.Features::class.java
                        )
                    } else {
                        null
                    }
                    if (dev != null) {
                        dev.isTcp?.let { isTcp = it }
                        dev.port?.let { port = it }
                    }
                } catch (error: Throwable) {
                    error.printStackTrace()
                }

                intranetIpFrom = "iot_service"
                // The IP taken from the IoT record is labelled iot_service.
                this.ip = iotDevice?.intranetIp
                LogUtils.eTag("connect", "STEP.>>>.IOT transformIOTDevice ${this}")
            }
        }
    }

    internal fun UserDeviceItem.transformGMDevice(gmDevice: GMDevice) {
        //更新设备信息
        this.ip = gmDevice.ip
        this.isTcp = gmDevice.isTcp
        this.port = gmDevice.tcpPort
        // An existing sn is kept; otherwise the pid is used, and failing that the IP, which
        // isIllegalProduct then treats as illegal.
        this.sn = this.sn ?: gmDevice.pid ?: gmDevice.ip
        this.port = gmDevice.tcpPort
        // apiVersion and the product name are kept when the search result lacks them; the product
        // name is only filled when it is still empty.
        this.apiVersion = gmDevice.apiVersion ?: this.apiVersion
        this.pelrarenProductName = this.pelrarenProductName ?: gmDevice.productName
        LogUtils.eTag("connect", "STEP.>>>.LOCAL transformGMDevice ${this}")
    }
}
