package com.pelraren.control.device

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.util.SPUtils
import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.control.bluetooth.BleManager
import com.pelraren.control.manager.NetBroadcastManager
import com.pelraren.control.utils.NetworkUtils
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.database.bean.device.DeviceStateBean
import com.pelraren.database.bean.device.FeatureItem
import com.pelraren.frame.base.application.App
import com.pelraren.utils.util.GsonUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object DeviceManager {
    private var shutdownTime: Long = 0L

    private var intranetIpFrom: String = "no_ip_acquired"

    private val featureStateMap = HashMap<String, DeviceStateBean>()
    private val featureHardMap = HashMap<String, FeatureItem>()
    private val userBindDevices: CopyOnWriteArrayList<UserDeviceItem> = CopyOnWriteArrayList<UserDeviceItem>()
    private val userSharedDevices: CopyOnWriteArrayList<UserDeviceItem> = CopyOnWriteArrayList<UserDeviceItem>()

    private var pingResult = ConcurrentHashMap<String,Boolean>()

    private var pingPercentage = ConcurrentHashMap<String, Pair<Long, Long>>()

    internal fun getAutoConnectDevice(): UserDeviceItem? {
        LogUtils.dTag("connect", "STEP.>>>.READY----------------->>> getAutoConnectDevice ")
        var cached: UserDeviceItem? = null
        try {
            val user = App.globalInstance.user
            val uid = user?.uid ?: null
            if (user != null && uid != null) {
                val json = SPUtils.getInstance()
                    .getString("sp_key_user_select_device" + uid, "")
                // Any failure in reading or parsing the stored selection is caught below, and the
                // method then falls back to the bound and shared lists.
                cached = GsonUtils.fromJson(json, UserDeviceItem::class.java)
                LogUtils.dTag(
                    "connect",
                    "STEP.>>>.READY----------------cached->>> json $json"
                )
                if (cached != null) {
                    // The cached item is returned straight away only when isIllegalProduct matches
                    // it; otherwise it is used just for the SN match further down.
                    if (isIllegalProduct(cached)) {
                        intranetIpFrom = "cached"
                        return cached
                    }
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        // Bound devices come before shared ones, so index 0, the fallback, is always the first
        // bound device when any exists.
        var tempDeviceList = mutableListOf<UserDeviceItem>()
        tempDeviceList.addAll(userBindDevices)
        tempDeviceList.addAll(userSharedDevices)

        if (tempDeviceList.isNotEmpty()) {
            if (cached == null) {
                val readyDevice = tempDeviceList[0]
                LogUtils.dTag(
                    "connect",
                    "STEP.>>>.READY----------------->>> readyDevice $readyDevice"
                )
                return readyDevice
            }

            tempDeviceList.forEach {
                intranetIpFrom = "cached"
                // SNs are compared without regard to case, and a null SN on both sides also counts
                // as a match.
                if (it.sn?.uppercase() == cached.sn?.uppercase()) return it
            }

            return tempDeviceList[0]
        }

        LogUtils.dTag("connect", "STEP.>>>.MATCH BIND is Empty ")
        return null
    }

    private fun featureStateMapValue(item: DeviceStateBean) {
        // Items without a key are skipped together with their whole category subtree. A child
        // whose key repeats an earlier key replaces that earlier entry.
        item.key?.let {
            featureStateMap[it] = item
            if (item.category != null) {
                item.category.forEach {
                    featureStateMapValue(it)
                }
            }
        }
    }

    private fun featureHardMapValue(item: FeatureItem?) {
        item?.let {
            item.key?.let {
                featureHardMap[it] = item
                if (item.category != null) {
                    item.category.forEach {
                        featureHardMapValue(it)
                    }
                }
            }
        }
    }

    private fun checkSubStatus() {
        val shutDownScreenDevice =
            featureStateMap["SHUT_SCREEN_SYSTEM_UI"]
        var tempSubConnectState =
            if (shutDownScreenDevice?.value == "3") 21 else 1

        // Both branches start from 21 when SHUT_SCREEN_SYSTEM_UI is "3" and from 1 otherwise. The
        // later assignment wins, so the order of the two checks decides which state applies when
        // sleep and power-off both read "0".
        if (getCurrentDevice()?.let { CurrentGMDeviceExt.isCp02(it) } == true) {
            //CP02: 睡眠状态(20)优先于关机状态(22)
            var standbyDevice =
                featureStateMap["POWER_OFF_SYSTEM_UI"]
            // Power-off never maps to 22 on a device that CurrentGMDeviceExt.isCp01 matches, and
            // when no current device exists the safe call yields null rather than false, so 22 is
            // skipped then too.
            if (standbyDevice?.value == "0" && getCurrentDevice()?.let { CurrentGMDeviceExt.isCp01(it) } == false) {
                tempSubConnectState = 22
            }

            standbyDevice = featureStateMap["POWER_SLEEP_SYSTEM_UI"]
            if (standbyDevice?.value == "0") tempSubConnectState = 20
        } else {
            //非CP02: 关机状态(22)优先于睡眠状态(20)
            var standbyDevice =
                featureStateMap["POWER_SLEEP_SYSTEM_UI"]
            if (standbyDevice?.value == "0") tempSubConnectState = 20

            standbyDevice = featureStateMap["POWER_OFF_SYSTEM_UI"]
            if (standbyDevice?.value == "0" && getCurrentDevice()?.let { CurrentGMDeviceExt.isCp01(it) } == false) {
                tempSubConnectState = 22
            }
        }

        // Listeners are notified only when the computed state differs from the one App holds, so
        // repeated checks with the same flags stay silent.
        if (App.globalInstance.subConnectStatus != tempSubConnectState) {
            notifySubConnectStatusChanged(tempSubConnectState)
        }
    }

    internal fun checkDeviceStatus(): Int {
        if (getCurrentDevice() == null) return connectState
        if (connectState == 1) return connectState
        if (connectState == 2) return connectState
        // A device found locally returns 3 before the IoT lookup, so local discovery overrides
        // cloud state.
        if (getLocalDevice(getCurrentDevice()?.sn) != null) return 3

        // A match here returns the current connectState unchanged, so the IoT checks below run
        // only when this check is false.
        if (isIllegalProduct(getCurrentDevice()!!)) return connectState

        LogUtils.dTag("connect", "getIotDevice.currentDevice.sn = ${getCurrentDevice()?.sn?.uppercase()}")

        val uniqueSN = getCurrentDevice()?.sn?.uppercase()
        val iotDevice = getIotDevice(uniqueSN)
        if (iotDevice != null) {
            // Only devices with no module or module "SOC" get the finer online checks; any other
            // module falls to the offline branch and returns 10.
            if (iotDevice.isOnline && (iotDevice.deviceModule == null || iotDevice.deviceModule == "SOC")) {
                LogUtils.dTag(
                    "connect",
                    "LOOP.>>>.STATE.subConnectState= $subConnectState , shutdownTime = $shutdownTime"
                )
                // 22: device shut down; treated as offline for 90 s after shutdown
                if (subConnectState == 22 && System.currentTimeMillis() - shutdownTime < 90000) {
                    LogUtils.dTag(
                        "connect",
                        "LOOP.>>>.STATE. DEVICE_SHUTDOWN 30000--->>> DEVICE_DISCONNECT_OFFLINE"
                    )
                    return 10
                } else if (getSSID(iotDevice.ssid) != NetworkUtils.wifiName && !NetBroadcastManager.IS_PHONE_WIFI_AP_OPEN) {
                    return 11
                } else {
                    LogUtils.dTag("connect", "LOOP.>>>.STATE. DEVICE_SHUTDOWN SSID--->>> DEVICE_CAN_CONNECT")
                    return 3
                }
            } else {
                LogUtils.dTag(
                    "connect",
                    "LOOP.>>>.STATE. IOT OFFLINE --->>> DEVICE_DISCONNECT_OFFLINE ${getCurrentDevice()}"
                )
                return 10
            }
        } else {
            LogUtils.dTag(
                "connect",
                "LOOP.>>>.STATE. DEFT --->>> LOOP.>>>.CHECK STATUS ${getCurrentDevice()}"
            )
            // No IoT record for the upper-cased SN gives 4.
            return 4
        }
    }

    private fun pingIp(ip: String): Boolean {
        // An empty IP fails at once and is neither pinged nor counted.
        if (ip.isEmpty()) return false
        val result = NetworkUtils.isAvailableByPing(ip)
        LogUtils.dTag("connect", "LOOP.>>>.STATE.SWITCH PING $ip --->>>  result : $result")
        pingResult[ip] = result
        // Each Pair holds successes, then attempts, for that IP. After three pings with two
        // replies the pair is (2, 3).
        val pair = pingPercentage[ip] ?: Pair(0L, 0L)
        pingPercentage[ip] = Pair(
            pair.first + if (result) 1 else 0
            , pair.second + 1
        )
        return result
    }

    fun pingConnect(): Boolean {
        getCurrentDevice()?.ip?.let {
            return pingIp(it)
        } ?: return false
    }

    //快捷应用
    private val fastDeviceAppList: CopyOnWriteArrayList<DeviceApp.Appitem> =
        CopyOnWriteArrayList<DeviceApp.Appitem>()
    private val installedDeviceAppList: CopyOnWriteArrayList<DeviceApp.Appitem> =
        CopyOnWriteArrayList<DeviceApp.Appitem>()

    fun addFastDeviceApp(appItem: DeviceApp.Appitem) {
        // Only installed apps can be marked. Any earlier entry with the same package is removed
        // first, so the list keeps one entry per package and the newest goes to the end.
        installedDeviceAppList.firstOrNull { it.packageName == appItem.packageName }?.let {
            it.quickApp = true
            fastDeviceAppList.firstOrNull { it.packageName == appItem.packageName }?.let {
                fastDeviceAppList.remove(it)
            }
            fastDeviceAppList.add(it)
        }
    }


    fun removeFastDeviceApp(appItem: DeviceApp.Appitem) {
        installedDeviceAppList.firstOrNull { it.packageName == appItem.packageName }?.let {
            it.quickApp = false
            fastDeviceAppList.firstOrNull { it.packageName == appItem.packageName }?.let {
                fastDeviceAppList.remove(it)
            }
        }
    }

    fun blueRemoteCanUse(): Boolean {
        LogUtils.v("蓝牙", "blueRemoteCanUse >>>subConnectState : $subConnectState")
        // A shut-down device (22) cannot use the Bluetooth remote, even when BLE itself is ready.
        return BleManager.blueRemoteCanUse() && subConnectState != 22
    }

    fun shutDownTime(): Long {
        // Returns -1 when the minute countdown is absent. A value that is not a number throws
        // instead of falling back.
        return featureStateMap["SEND_COUNT_DOWN_MINUTE_TIME_SYSTEM_UI"]?.value?.toLong() ?: -1
    }

    fun getVolume(): Int {
        // Unlike getLight, a malformed volume value is not caught here.
        return featureStateMap["VOLUME_SYSTEM_UI"]?.value?.toInt() ?: 0
    }

    fun getVolumeRange(): Array<Int> {
        val range = arrayOf<Int>(0, 100)
        getDeviceFeature()?.soft?.firstOrNull { it.key == "VOLUME_SYSTEM_UI" }?.let {
            // Only valueType 2 carries a range. A null or non-numeric valueType keeps the default
            // 0..100.
            if (it.valueType?.toInt() != 2) return range
            // The range is held as "min=max", for example "0=100". Any other shape keeps the
            // default, and a part that is not a number throws NumberFormatException.
            val valueRange = it.value.split("=")
            if (valueRange.size != 2) return range
            range[0] = valueRange[0].toInt()
            range[1] = valueRange[1].toInt()
            return range
        } ?: return range
    }

    fun getLight(): Int {
        return try {
            featureStateMap["pictureLight"]?.value?.toInt() ?: 0
        } catch (e: Throwable) {
            e.printStackTrace()
            0
        }
    }

    fun getLightRange(): Array<Int> {
        // The default brightness range is 0..10, used when no hard feature exists or its value is
        // not in range form.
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

    fun getSoundModel(): List<FeatureItem>? {
        val hard = getDeviceFeature()?.hard ?: return null
        val sound = hard.firstOrNull { it.key == "sound" }?: return null
        val effect = sound.category?.firstOrNull { it.key == "soundEffect" } ?: return null
        val modelList = effect.category ?: return null
        val soundEffectDevice = featureStateMap["soundEffect"]
        modelList.forEach {
            // An item is selected only when its value equals the current child of soundEffect;
            // with no state, none is selected.
            it.selected = soundEffectDevice?.curChildItem == it.value
        }
        return modelList
    }

    fun supportNewElf(): Boolean {
        if(CurrentGMDeviceExt.featureEnabled(getDeviceFeature())) {
            return getDeviceFeature()?.soft?.firstOrNull { it.key == "SUPPORT_SPRITE_START_GAME" } != null
        } else {
            return false
        }
    }
}
