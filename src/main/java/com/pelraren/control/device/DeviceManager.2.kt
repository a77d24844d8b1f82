package com.pelraren.control.device

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.device.IotDeviceBean
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.connect.ConnectParameter
import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.control.bluetooth.BleManager
import com.pelraren.control.manager.SearchDeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.utils.DeviceUtils
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.database.bean.device.DeviceStateBean
import com.pelraren.database.bean.device.FeatureItem
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.utils.UniqueIDUtils
import com.pelraren.utils.ext.launchIO
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object DeviceManager {
    /**
     * 连接tcp相关变量
     */
    private var connectMethod: String? = null
    private val featureStateMap = HashMap<String, DeviceStateBean>()
    private val featureHardMap = HashMap<String, FeatureItem>()
    private var connectGmDevice: GMDevice? = null
    private var failReason: String? = null

    /**
     * 设备绑定与共享列表
     */
    private val userBindDevices = CopyOnWriteArrayList<UserDeviceItem>()
    private val userSharedDevices = CopyOnWriteArrayList<UserDeviceItem>()

    /**
     * 局域网搜索设备列表
     */
    private val localSearchDevices = ConcurrentHashMap<String, GMDevice>()
    private val fastDeviceAppList = CopyOnWriteArrayList<DeviceApp.Appitem>()
    private val installedDeviceAppList = CopyOnWriteArrayList<DeviceApp.Appitem>()

    /**
     * TV线上信息
     */
    private val iotDevices = ConcurrentHashMap<String, IotDeviceBean>()
    private val bleDeviceIps = ConcurrentHashMap<String, String>()
    private var isSearching = false

    // 进入连接
    private var startConnectFirstTime: Long = 0L

    // 搜索设备
    private var searchJob: Job? = null
    private var checkIotJob: Job? = null

    // 轮训连接
    private var loopDeviceStateJob: Job? = null

    // 从iot获取信息
    private var useIotFailNumber = 0

    fun stopConnectLoop() {
        LogUtils.dTag("connect", "STEP.>>>.停止搜索连接循环 ")
        loopDeviceStateJob?.cancel()
        loopDeviceStateJob = null
        GMDeviceProxyFactory.createDeviceProxy().removeAuthHandler()
    }

    fun clearIpCache() {
        LogUtils.dTag("connect", "STEP.>>>.清除ip缓存 ")
        localSearchDevices.clear()
        bleDeviceIps.clear()
    }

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

    fun setSwitchMethod(method: String) {
        connectMethod = method
    }

    fun getConnectMethod(ip: String?): String {
        // A lookup for an unknown or null ip yields the string "null", not null, because of the
        // string concatenation.
        return "" + connectMethodMap.get(ip)
    }

    private var connectMethodMap = HashMap<String, String>()
    private var isOnSwitch = false
    private var connectIp: String? = null
    fun switchDevice(
        device: UserDeviceItem? = null,
      connect: Boolean = false,
    ) {
        // When the logic connection is still up, the previous fail reason is reset to an empty
        // string before switching.
        if(isLogicConnected()){
            failReason = ""
        }
        connectIp = device?.ip
        // The connect method is recorded per ip, so getConnectMethod can later report how a given
        // ip was reached. A null connectMethod is stored as the text "null".
        device?.ip?.let { connectMethodMap.put("$it", "${connectMethod}") }
        LogUtils.dTag(
            "connect",
            "STEP.>>>.SWITCH.是否直接连接 $connect ,sn = ${getCurrentDevice()?.sn} , $device"
        )
        // A different sn, including a null device while one is current, counts as a real switch.
        // The cache is cleared and the BLE remote is reconnected in switch mode, but only when the
        // new device has an sn.
        if (device?.sn != getCurrentDevice()?.sn) {
            isOnSwitch = true
            clearCacheData()
            device?.sn?.let {
                BleManager.connectRemote(isSwitch = true, sn = it)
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

        LogUtils.v("switchDevice", "disConnectDevice断开当前设备")
        // 断开当前设备
        disConnectDevice()
        if (connect) {
            updateErrorCode("-2")
        }

        // A null device means disconnect only. Listeners get a null current device and the switch
        // flag is cleared before returning, so no connect loop is started.
        if (device == null) {
            // 通知设备改变
            notifyCurrentDeviceChanged(null)
            isOnSwitch = false
            return
        }

        // The first-connect timestamp restarts when the device has no sn or its sn differs from
        // the current device. Reconnecting the same sn keeps the earlier start time.
        if (device.sn.isNullOrEmpty()) {
            startConnectFirstTime = 0
        } else {
            if (device.sn != getCurrentDevice()?.sn) {
                startConnectFirstTime = 0
            }
        }

        // Cached device and feature data are pushed to listeners only for devices the user owns or
        // has cached, so the UI can show them before any connection exists.
        if (checkDeviceIsUser(device.sn) || checkDeviceIsCache(device.sn)) {
            // 通知当前设备改变
            notifyCurrentDeviceChanged(device)
            // 通知设备feature 改变
            notifyDeviceFeatureChanged(getCacheDeviceFeature(device.sn))
        }

        // 手动输入ip与扫码连接不通过搜索同步ip
        if (connectMethod != "ip" && connectMethod != "qr_scan") {
             // Features from the previous device are cleared only when the sn actually changes.
             if(device.sn != getCurrentDevice()?.sn){
                 // 清空之前的特性
                 notifyFeatureStatus(HashMap())
             }
            syncDeviceIpBySearch(device)
        }

        connectIp = device.ip
        connectMethodMap.put("${device.ip}", "${connectMethod}")
        // A direct connect is attempted only when asked for and an ip is known. The polling loop
        // below is started either way, so a failed direct attempt can still recover.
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
        startLoopCheckConnectDevice()
    }

    /**
     * The fail counter, the connected device, feature maps and app lists are reset together, so
     * nothing from the previous device leaks into the next one.
     */
    private fun clearCacheData() {
        useIotFailNumber = 0
        connectGmDevice = null
        featureHardMap.clear()
        featureStateMap.clear()
        fastDeviceAppList.clear()
        installedDeviceAppList.clear()
    }

    // 连接设备
    private fun connectDevice(isTcp: Boolean, ip: String, port: Int, sn: String?) {
        LogUtils.v("连接设备","connectMethod:${connectMethod} , ${getCurrentDevice()} ，isTcp=$isTcp，ip=$ip,port=$port,sn=$sn")
        // A device the user owns or has cached is passed as isUpDevice, which changes how
        // ToolManager handles the connection.
        val isUpDevice = checkDeviceIsUser(sn) || checkDeviceIsCache(sn)
        LogUtils.v("连接设备",
            "checkDeviceIsUser:${checkDeviceIsUser(sn)} ,checkDeviceIsCache: ${
                checkDeviceIsCache(
                    sn
                )
            }"
        )
        ToolManager.connectDevice(
            ConnectParameter(
                isTcp = isTcp,
                ip = ip,
                15000,
                port = port,
                mobileUUID = UniqueIDUtils.getMobileUUID(App.getInstance()),
            ), isUpDevice
        )
    }

    fun reConnectCurrentDevice() {
        LogUtils.dTag("connect", "STEP.>>>.SWITCH.CONNECT RECONNECT")
        getCurrentDevice()?.let {
            LogUtils.dTag("connect", "STEP.>>>.SWITCH. --->>> 3 : $it")
            // Reconnecting goes through a full switchDevice in "auto" mode without a direct
            // connect, and only while the logic connection is reported up.
            if (isLogicConnected()) {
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
        SearchDeviceManager.searchDevice(0) {
            it.data?.forEach { gmDevice ->
                LogUtils.dTag("connect", "LOOP.>> UDP搜索设备 : $gmDevice")
                // Search results without an ip or pid are ignored. Entries are keyed by the pid
                // upper-cased with Locale.ROOT, so lookups must use the same case rule.
                if (gmDevice.ip == null || gmDevice.ip!!.isEmpty() || gmDevice.ip!!.length <= 0) {
                    return@forEach
                }
                // 更新
                if (gmDevice.pid == null || gmDevice.pid!!.isEmpty() || gmDevice.pid!!.length <= 0) {
                    return@forEach
                }
                localSearchDevices[gmDevice?.pid!!.uppercase(Locale.ROOT)] = gmDevice
            }
        }
    }

    private fun syncIotDevice() {
        checkIotJob?.cancel()
        // Any earlier IoT sync is cancelled first, so only one runs at a time.
        checkIotJob = MainScope().launchIO {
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
            // During BLE Wi-Fi provisioning, the device being provisioned is queried too, even if
            // it is not yet bound or shared. It is added only once.
            if (connectWifiSn != null && BleManager.isOnConnectWifiMode && !snList.contains(connectWifiSn)) {
                snList.add(connectWifiSn)
                LogUtils.v(
                    "从云端拉取配置的信息", "组网的sn：${BleManager.connectWifiSn}"
                )
            }
            // With no sn to query, the job ends without a network call and online flags stay as
            // they were.
            if (snList.isEmpty()) {
                LogUtils.v(
                    "从云端拉取配置的信息", "snList空"
                )
                return@launchIO
            }
            getDeviceExtraInfo(snList) {
                LogUtils.v("从云端拉取配置的信息", "查询Iot信息：$it")
                it.forEach { (key, value) ->
                    iotDevices[key] = value
                }

                // The lists are rebuilt inside the callback because the bound and shared lists may
                // have changed while the request ran. The online flag is updated only for devices
                // that IoT returned.
                val userDevices = ArrayList<UserDeviceItem>()
                userDevices.addAll(userBindDevices)
                userDevices.addAll(userSharedDevices)

                userDevices.forEach {
                    var iotDevice = it.sn?.let { it1 -> getIotDevice(it1) }
                    if (iotDevice != null) {
                        it.online = iotDevice.isOnline
                    }
                }
            }
        }
    }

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

        // The callback is called even when there is nothing to query, so callers always get
        // completion.
        if (snList.isEmpty()) {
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
                    it.online = iotDevice.isOnline
                }
            }
            LogUtils.v("获取绑定与共享设备的线上信息", "查询Iot信息：$it")
            func()
        }
    }

    fun notifyConnectGMDevice(gmDevice: GMDevice) {
        // A successful TCP connection ends the polling loop and resets BLE network parameters
        // before any device sync starts.
        stopConnectLoop()
        BleManager.resetBleNetRelativeParams()
        LogUtils.v("connect","STEP.>>>. tcp 连接成功循环停掉")
      // Devices without an apiVersion do not support features. Their pid, name and product name
      // come from getDeviceInfo, and only fill in fields when the pid is still empty.
      if (gmDevice.apiVersion.isNullOrEmpty()) {
          LogUtils.eTag("connect","STEP.>>>. apiVersion 为空不支持feature")
          doSyncTvDevicePreviewAction(gmDevice = gmDevice)
          ToolManager.getDeviceInfo {
              LogUtils.eTag("connect","STEP.>>>. ${it.code},获取 getDeviceInfo = ${it.data.toString()}")
              if (it.code == 0 && it.data != null) {
                  if (gmDevice.pid.isNullOrEmpty()) {
                      gmDevice.pid = it.data.pid
                      gmDevice.name = it.data.deviceName
                      gmDevice.productName = it.data.productName
                      gmDevice.leboNfcUid = it.data.leboUrl
                  }
                  connectGmDevice = gmDevice
                  LogUtils.eTag("connect","STEP.>>>.notifyConnectGMDevice  $connectGmDevice")
                  notifyDeviceInfoChanged(it.data)
              } else {
                  LogUtils.eTag("connect","STEP.>>>. 支持feature")
                  // Status 4 is sent whenever device info or feature retrieval fails, and also
                  // when binding is refused.
                  notifyConnectStatusChanged(4)
              }
          }
      } else {
          doSyncTvDevicePreviewAction(gmDevice = gmDevice)
      }

    }

    private  fun doSyncTvDevicePreviewAction(gmDevice: GMDevice) {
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
        // The bind check runs only when a logged-in user exists. Without a user, nothing is
        // synced.
        App.getGlobalInstance().userDb?.let {
            ApiExt.request(api = ApiService.INSTANCE.canBind(gmDevice.pid!!, it.openId,it.accessToken), success = {
                if (it.status != 0 && !"IllegalSn".equals(it.code, true) && connectMethod != "device_force_bind"){
                    LogUtils.eTag("connect","STEP.>>>.CANBIND 不可绑定:" + it.toString())
                    it.otherBindSn =  gmDevice.pid ?:""
                    MainScope().launch {
                        // The notice block runs on the main scope, while the status change is sent
                        // from the current thread.
                        canBindNoticeBlock(it)
                    }
                    notifyConnectStatusChanged(4)
                } else {
                    LogUtils.eTag("connect","STEP.>>>.connectMethod ='$connectMethod', 可以绑定:" + it.toString())
                    syncTvDevice(gmDevice)
                }
            }, failedWithStatusBean ={
                LogUtils.eTag("connect","STEP.>>>.绑定错误 : ${it.message}")
                syncTvDevice(gmDevice)
            })
        }
    }

    private fun syncTvDevice(gmDevice: GMDevice) {
        LogUtils.dTag("connect","STEP.>>>.同步状态  $gmDevice")
        syncDeviceInfo(gmDevice)
        DeviceUtils.deviceAppList()
    }

    private fun syncDeviceInfo(gmDevice: GMDevice) {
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
        ToolManager.getDeviceFeature {
            if (it.code == 0 && it.data != null) {
                LogUtils.dTag("connect","拿到feature")
                // When the feature payload has no detail, nothing is bound or recorded and no
                // failure status is sent.
                if (it.data.detail != null) {
                    DeviceAdapterUtil.formatDeviceInfo(it.data.detail!!)
                    tryBindDevice(gmDevice, it.data)
                    it.data.hard?.forEach {
                        featureHardMapValue(featureItem = it)
                    }
                }
            } else {
                LogUtils.eTag("connect","STEP.>>>.获取 feature ERR ：$it")
                notifyConnectStatusChanged(4)
            }
        }
    }


}
