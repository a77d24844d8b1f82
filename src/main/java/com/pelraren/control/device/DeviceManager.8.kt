package com.pelraren.control.device

import android.text.TextUtils
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.device.CanBindBean
import com.pelraren.api.model.device.DeviceUpdateBean
import com.pelraren.api.model.device.IotDeviceBean
import com.pelraren.api.model.device.LampStatusBean
import com.pelraren.control.manager.ConnectManagerV2
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.database.bean.device.DeviceFeatureBean
import com.pelraren.database.bean.device.DeviceStateBean
import com.pelraren.database.bean.device.FeatureItem
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.frame.base.application.App
import com.pelraren.utils.util.GsonUtils
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class DeviceSnChangeEvent(val oldSn: String, val newSn: String)

object DeviceManager {

    private val mDeviceChangeStore = HashMap<String, ArrayList<(device: UserDeviceItem) -> Unit>>()//设备切换监听
    private var errorCode: String? = null//错误码
    private var currentDevice: UserDeviceItem? = null //选中的设备
    private val featureStateMap = HashMap<String, DeviceStateBean>() //所有的功能的值
    private val featureHardMap = HashMap<String, FeatureItem>()//所有的硬件功能定义
    /**
     * Copy-on-write lists let readers copy them into a new list while they are replaced on another
     * thread.
     */
    private val userBindDevices = CopyOnWriteArrayList<UserDeviceItem>()//绑定的设备
    private val userSharedDevices = CopyOnWriteArrayList<UserDeviceItem>()//分享的设备
    private var pingScope: CoroutineScope? = null//ping使用
    private var pingResult = ConcurrentHashMap<String, Boolean>() //ping结果
    /**
     * Each entry holds two counts per IP, and getPingResult reads the first as a share of the
     * second.
     */
    private var pingPercentage = ConcurrentHashMap<String, Pair<Long, Long>>()//ping结果
    public var serverDeviceCtrlInfo = ""
    /**
     * Records where the current ip came from. transformIOTDevice sets it to "iot_service".
     */
    private var intranetIpFrom = "no_ip_acquired"//intranetIp获取来源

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

    fun getDeviceExtraInfoWithSn(snList: ArrayList<String>, func: (ArrayList<IotDeviceBean>) -> Unit) {

        App.globalInstance.getUserDb()?.let {
            ApiExt.request(ApiService.INSTANCE.getDeviceExtraInfoString(
                it.openId,
                it.accessToken,
                ApiExt.toRequestBody(hashMapOf("serialNos" to snList))
            ), {
                val jsonObject = JSONObject(it)
                val arrayList = arrayListOf<IotDeviceBean>()
                // Each serial is parsed on its own, so a missing key or bad JSON for one serial
                // drops only that entry. The result can be shorter than snList and follows its
                // order.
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
                // The callback runs only on success; on a failed request func is never called.
                func(arrayList)

            }, {

            })
        }

    }


    internal fun getLightInfo(sn: String, func: (LampStatusBean) -> Unit) {
        // Both openId and accessToken must be non-blank, or the request is skipped and func is
        // never called.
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
        // A null device sends nothing. Missing string fields are sent as empty strings, and
        // failures are ignored, so func runs only on success.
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


    fun checkDeviceBindByOther(sn: String, func: (CanBindBean) -> Unit) {
        val allFindDevice = ArrayList<UserDeviceItem>()
        allFindDevice.addAll(userBindDevices)
        allFindDevice.addAll(userSharedDevices)

        // Serials are compared upper-cased with Locale.ROOT, so a stored serial that differs only
        // in letter case still counts as already bound. Bound devices are searched before shared
        // ones.
        allFindDevice.find {
            it.sn?.uppercase(Locale.ROOT) == sn.uppercase(Locale.ROOT)
        }?.apply {
            // Code -1 means the serial is already in this user's bound or shared list, and the
            // callback fires without any network request.
            func.invoke(CanBindBean(null, null, null, -1, null, "设备已经被绑定过了"))
            return
        } ?: run {
            // A serial containing a dot at any position after the first character is treated as
            // not bindable and reported with code -2 without a server call; this also skips the
            // login check below.
            if (sn.indexOf(".") <= 0) {
                // This one serial always gets the same -2 result as a dotted serial, before any
                // request is made.
                if (sn == "DRF8JC9C4RWB") {
                    func.invoke(CanBindBean(null, null, null, -2, null, null))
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
                                // A failed canBind request still reaches the caller, as code 0
                                // with the error code as the message, so callers must not treat 0
                                // as success.
                                func.invoke(CanBindBean(null, null, null, 0, null, it.code))
                            })
                    }
            } else {
                func.invoke(CanBindBean(null, null, null, -2, null, null))
            }
        }

    }

    /**
     * Matching uses the same case-insensitive serial rule as checkDeviceBindByOther, and bound
     * devices are searched first.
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
        val userDb = App.globalInstance.getUserDb()
        userDb?.let {
            // A missing nested access token is sent as an empty string, not skipped.
            val token = (userDb.loginInfo?.user?.accessToken ?: "")
            // No request is made without a current device serial.
            getCurrentDevice()?.sn?.let {

                ApiExt.request(ApiService.INSTANCE.getShortCut(userDb.openId, token, it), {
                    func.invoke(it.quickApps)
                })

            }
        }
    }

    //支持照片灯
    fun supportLightCard(): Boolean {
        // With no pictureLight definition the card is unsupported. With a definition but no
        // supportSet it is supported, and only an "AllNotSupport" entry in the set turns it off.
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
        val lightMode = featureHardMap[DeviceKey.lightSourceMode]
        // Three-colour light is detected only by a non-empty category list under lightSourceMode;
        // the stored state value is not consulted.
        return !lightMode?.category.isNullOrEmpty()
    }

    /**
     * Only the exact string "1" means music mode; a missing state means not.
     */
    fun isMusicMode() = featureStateMap["MUSIC_MODE"]?.value == "1"

    fun getMusicState(): Int {
        // A missing or non-numeric state value gives 0.
        return featureStateMap["LAUNCHER_MUSIC_FULL_SCREEN"]?.value?.runCatching {
            toInt()
        }?.onFailure { it.printStackTrace() }?.getOrNull() ?: 0
    }

    /*当前灯光模式是否被支持*/
    fun supportLightEnable(): Boolean {
        val featureItem = featureHardMap[DeviceKey.pictureLight]
        val supportSet = featureItem?.supportSet

        if (!supportSet.isNullOrEmpty()) {
            var choose: String? = null
            // choose is only set if getFeatureValue runs its callback before returning. If the
            // current child item matches no category value, choose stays null and the method
            // reports supported.
            getFeatureValue("lightMode") { state ->
                val curItem = state?.curChildItem ?: ""
                // When several categories share the current value, the last one wins.
                featureHardMap["lightMode"]?.category?.forEach { item ->
                    if (curItem == item.value) {
                        choose = item.key
                    }
                }
            }
            if (choose != null) {
                if (supportSet.contains(choose!!)) {
                    return true
                } else {
                    return false
                }
            }
        }
        // An empty or missing support set, or an unresolved mode, counts as supported.
        return true
    }

    /*获取CP02的吸顶灯模式*/
    fun getCp02LightMode(): MutableList<FeatureItem>? {
        featureHardMap[DeviceManager.DeviceKey.lightControl]?.apply {
            if (!category.isNullOrEmpty()) {
                category?.forEach {
                    // Only the first "ceilingLampMode" entry is considered. If its sub-list is
                    // empty, null is returned without searching further.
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
        App.globalInstance.getUserDb()?.takeIf {
            it.openId.isNotBlank() && it.accessToken.isNotBlank()
        }?.let {
            getCurrentDevice()?.apply {
                // With no current device serial, nothing is sent and func is never called. The
                // same holds when the user is not logged in.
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

    fun rebootVControl(sn: String, func: (Boolean) -> Unit) {
        // Unlike sendIotCommand, the target serial comes from the caller, not from the current
        // device.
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

    fun getUdpPercentage(): Int {
        // Returns 0 when either UDP counter is 0, which also keeps the division from being by
        // zero. For example counts 45 and 60 give 75, using integer division.
        if (ConnectManagerV2.instance.udpData[0] == 0 || ConnectManagerV2.instance.udpData[1] == 0) {
            return 0
        }
        if (ConnectManagerV2.instance.udpData[1] == 0) {
            return 0
        }
        return ((100 * ConnectManagerV2.instance.udpData[0]) / (ConnectManagerV2.instance.udpData[1]))

    }

    fun updateErrorCode(error: String) {
        errorCode = error
    }

    internal fun UserDeviceItem.transformIOTDevice(iotDevice: IotDeviceBean) {
        // Only an online device whose module is "SOC" updates this item. Offline or other modules
        // leave online, ssid and ip as they were.
        if (iotDevice.isOnline && iotDevice.deviceModule == "SOC") {
            this.online = iotDevice.isOnline
            this.ssid = iotDevice.ssid
            // For this one intranet address, ip, tcp, port and intranetIpFrom are all left
            // unchanged, though online and ssid have already been overwritten.
            if (iotDevice.intranetIp != "192.168.49.1") {
                try {
                    // An empty features string gives no Features object, and tcp and port keep
                    // their earlier values. Each field is applied only when it is non-null.
                    val dev = if (iotDevice.features.isNotEmpty()) {
                        GsonUtils.fromJson(
                            iotDevice.features,
                            IotDeviceBean.Features::class.java
                        )
                    } else {
                        null
                    }
                    if (dev != null) {
                        dev.isTcp?.let { tcp = it }
                        dev.port?.let { port = it }
                    }
                } catch (error: Throwable) {
                    error.printStackTrace()
                }

                intranetIpFrom = "iot_service"
                this.ip = iotDevice?.intranetIp
                LogUtils.eTag("connect", "STEP.>>>.IOT transformIOTDevice ${this}")
            }
        }
    }

    internal fun UserDeviceItem.transformGMDevice(gmDevice: GMDevice) {
        //更新设备信息
        this.ip = gmDevice.ip
        this.tcp = gmDevice.isTcp
        this.port = gmDevice.tcpPort
        // An existing serial is kept. Otherwise the pid is used, then the ip, so a device with no
        // pid is keyed by its address.
        this.sn = this.sn ?: gmDevice.pid ?: gmDevice.ip
        this.port = gmDevice.tcpPort
        // A null apiVersion from the local scan keeps the known value, while the product name is
        // filled in only when it is not already set.
        this.apiVersion = gmDevice.apiVersion ?: this.apiVersion
        this.pelrarenProductName = this.pelrarenProductName ?: gmDevice.productName
        LogUtils.eTag("connect", "STEP.>>>.LOCAL transformGMDevice ${this}")
    }
}
