package com.pelraren.control.device

import com.google.gson.reflect.TypeToken
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.api.util.SPUtils
import com.pelraren.control.bean.CmdCallbackBean
import com.pelraren.control.manager.Heartbeat
import com.pelraren.control.manager.ToolManager
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.database.bean.device.DeviceFeatureBean
import com.pelraren.database.bean.device.DeviceStateBean
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.utils.util.GsonUtils
import org.json.JSONObject

object DeviceManager {

    private var connectMethod: String? = null

    private var get50023Time: Long = 0

    private val featureStateMap = HashMap<String, DeviceStateBean>()

    // region other

    /** 绑定接口调用成功后置为 true。 */
    private var isBanded: Boolean = false

    private fun tryBindDevice(gmDevice: GMDevice, feature: DeviceFeatureBean? = null) {
        // 判断本地未解绑的设备列表中是否存在此设备
        if (checkDeviceIsUser(gmDevice.pid)) {
            LogUtils.eTag("connect", "STEP.>>>.已经在bind列表中，直接成功")
            connectSuccess(gmDevice, feature)
        } else if (gmDevice.pid.isNullOrEmpty()) {
            LogUtils.eTag("connect", "STEP.>>>.没有SN，则无需执行bind")
            connectSuccess(gmDevice, feature)
        } else {
            bindOrForceBind(gmDevice, feature)
        }
    }

    private fun bindOrForceBind(gmDevice: GMDevice, feature: DeviceFeatureBean? = null) {
        LogUtils.eTag("connect", "STEP.>>>.绑定 ，connectMethod = '$connectMethod' ")
        // Force binding is used only when connectMethod is exactly "device_force_bind". Null or
        // any other value uses the normal bind.
        if (connectMethod == "device_force_bind") {
            forceBind(gmDevice, feature)
        } else {
            bindDevice(gmDevice, feature)
        }
    }

    private fun bindDevice(gmDevice: GMDevice, feature: DeviceFeatureBean? = null) {
        LogUtils.eTag("connect", "STEP.>>>.绑定接口调用 ")
        val user = App.globalInstance.userDb
        // With no logged-in user, nothing happens here: no request and no connectSuccess, so the
        // connect flow stops.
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
                    // A bind failure still completes the connection, but flags the device as an
                    // illegal SN so that saveGmDevice stores isIllegalProduct = true.
                    connectSuccess(gmDevice, feature, true)
                }
            )
        }
    }

    private var requestForceBindTime: Long = 0
    private fun forceBind(
        gmDevice: GMDevice,
        feature: DeviceFeatureBean? = null,
    ) {

        val user = App.globalInstance.userDb
        user?.let {
            // Force-bind attempts closer than 3000 ms apart are dropped silently, with no callback
            // and no connectSuccess. The timestamp is set before the request, so a failed canBind
            // also blocks retries for 3 s.
            if (System.currentTimeMillis() - requestForceBindTime < 3000) {
                return
            }
            requestForceBindTime = System.currentTimeMillis()
            ApiExt.request(
                ApiService.INSTANCE.canBind(gmDevice.pid ?: "", user.openId, user.accessToken),
                {
                    LogUtils.v("绑定接口", "canBind : $it")
                    // Searches stop as soon as canBind answers, before the force-bind outcome is
                    // known.
                    stopAllSearch()
                    // connectSuccess is only reached when isOthers is true. When canBind reports
                    // false or null, or canBind itself fails, nothing marks the connection as
                    // successful.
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
                                    connectSuccess(gmDevice, feature, true)
                                }
                            })
                    }
                },
                { errorResponse ->
                    LogUtils.eTag("强制绑定接口", "canBind error: ${errorResponse.message}")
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

        saveGmDevice(gmDevice, isIllegalSn)
        notifyConnectStatusChanged(1)
        if (feature != null) {
            saveDeviceFeature(feature)
            notifyDeviceFeatureChanged(feature)
        }

        // A null feature still publishes a null feature and an empty status map, so listeners
        // clear the previous device's state.
        if (feature == null) {
            LogUtils.v("连接成功---feature == null")
            notifyDeviceFeatureChanged(null)
            notifyFeatureStatus(hashMapOf())
        }
        LogUtils.v("连接成功---开始心跳")

        stopAllSearch()
        Heartbeat.instance.startTimer()
        LogUtils.dTag("连接成功", "同步状态")
        // Throttle: a status sync runs at most once per 2000 ms across connects. get50023Time
        // starts at 0, so the first connect always syncs; a second connect 1500 ms later skips it.
        if (System.currentTimeMillis() - get50023Time > 2000) {
            get50023Time =
                System.currentTimeMillis()// 2秒内不重复同步状态
            syncDeviceStatus()
        }
    }

    private fun saveGmDevice(gmDevice: GMDevice, isIllegalSn: Boolean = false) {
        var currentDevice: UserDeviceItem? = getCurrentDevice()
        // The cached current device is reused only when both SNs are non-null and equal. Otherwise
        // it is looked up in the bind list by pid. With no pid, or no match, a fresh
        // UserDeviceItem is used, so stale data from another device is never merged in.
        if (!(gmDevice.pid != null && currentDevice?.sn == gmDevice.pid)) {
            // 当前设备与GMDevice的SN不一致时，从绑定列表中重新取设备
            gmDevice.pid?.let {
                currentDevice = getUserBindDevices(it)
            }
            if (currentDevice == null) {
                currentDevice = UserDeviceItem()
            }
        }
        currentDevice?.transformGMDevice(gmDevice)
        currentDevice?.isIllegalProduct = isIllegalSn
        LogUtils.dTag("connect", "STEP.>>>.SWITCH. ---> notifyCurrentDeviceChanged =" + gmDevice)
        currentDevice?.run device@{
            notifyCurrentDeviceChanged(this)
            notifyGmDeviceChanged(gmDevice)
            App.globalInstance.user?.uid
                ?.run {
                    // The selection is persisted per user, with the key suffixed by uid, and only
                    // when the device has an SN. A serialization failure is logged and does not
                    // abort the connect.
                    if (this@device.sn != null) {
                        runCatching {
                            SPUtils.getInstance().put("sp_key_user_select_device" + this, GsonUtils.toJson(this@device))
                        }.onFailure { it.printStackTrace() }
                    }
                }
            //保存用户当前连接的设备
        }
    }



    fun syncDeviceStatus() {
        ToolManager.getDeviceStatus {
            if (it.code == 0) {
                LogUtils.json("connect", it.data)
                //{"deviceStateInfo":{"state":"[{\"name\":\"3D\",\"value\":\"自动\",\"valueMap\":{\"自动\":\"auto\",\"开启\":\"open\",\"关闭\":\"close\"}},{\"name\":\"光机亮度\",\"value\":\"S60\"}]"}}
                val deviceStatesData = JSONObject(it.data ?: "")
                deviceStatesData.optJSONObject("deviceStateInfo")?.optString("state")?.let {
                    val type = object : TypeToken<MutableList<DeviceStateBean?>?>() {}.type
                    // state is itself a JSON string embedded in the object, so it is parsed a
                    // second time as a list. An empty list skips notification and the default
                    // lookups.
                    GsonUtils.fromJson<MutableList<DeviceStateBean>>(it, type)?.let { list ->
                        if (list.isNotEmpty()) {
                            list.forEach(::featureStateMapValue)
                            notifyFeatureStatus(featureStateMap)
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
                            // Any of these features missing from featureStateMap after the merge
                            // is requested individually. cmdCallbackBean is lateinit, so it must
                            // be assigned before a sync reaches this loop, or access throws.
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
     * This is the shared callback for per-feature default requests. Nothing here assigns it.
     */
    private lateinit var cmdCallbackBean: (CmdCallbackBean<DeviceStateBean>.() -> Unit)

    private fun getUserDeviceName(): String {
        getDeviceInfo()?.deviceName?.let {
            // A name is accepted only if its pid matches the current device's SN. This avoids
            // showing the name of a previously connected device.
            if (getDeviceInfo()?.pid == getCurrentDevice()?.sn) {
                if (it.isNotEmpty()) {
                    return it
                }
            }
        }
        getGmDevice()?.name?.let {
            if (getGmDevice()?.pid == getCurrentDevice()?.sn) {
                if (it.isNotEmpty()) {
                    return it
                }
            }
        }
        return ""
    }
    fun getDeviceName(): String {
        // Priority runs: device info, GM device, cached name by SN, feature detail, SPU config,
        // and finally productName. Every result has "_smartconnect" removed case-insensitively,
        // except that productName is returned with it stripped and an empty productName gives "".
        // Example: "Halo_SmartConnect" becomes "Halo".
        getUserDeviceName().run {
            if (isNotEmpty()) {
                return this.replace("_smartconnect", "", true)
            }
        }
        getCurrentDevice()?.sn?.let {
            getCacheDeviceName(it)?.let {
                if (it.isNotEmpty()) {
                    LogUtils.eTag("getDeviceName", it)
                    return it.replace("_smartconnect", "", true)
                }
            }
        }
        // Checks after the first hit repeat the same sources as getUserDeviceName. They are
        // effectively reached only when the cached-name lookup returns nothing.
        getDeviceInfo()?.deviceName?.let {
            if (getDeviceInfo()?.pid == getCurrentDevice()?.sn) {
                if (it.isNotEmpty()) {
                    return it.replace("_smartconnect", "", true)
                }
            }
        }
        getGmDevice()?.name?.let {
            if (getGmDevice()?.pid == getCurrentDevice()?.sn) {
                if (it.isNotEmpty()) {
                    return it.replace("_smartconnect", "", true)
                }
            }
        }
        getDeviceFeature()?.detail?.deviceName?.let {
            if (getDeviceFeature()?.detail?.pid == getCurrentDevice()?.sn) {
                if (it.isNotEmpty()) {
                    LogUtils.eTag("getDeviceName", it)
                    return it.replace("_smartconnect", "", true)
                }
            }
        }
        getCurrentDevice()?.spuConfQueryDTO?.name?.let {
            if (it.isNotEmpty()) {
                LogUtils.eTag("getDeviceName", it)
                return it.replace("_smartconnect", "", true)
            }
        }
        return getCurrentDevice()?.productName?.run {
            if (isNotEmpty()) {
                LogUtils.eTag("getDeviceName", this)
                return this.replace("_smartconnect", "", true)
            } else {
                return ""
            }
        } ?: ""
    }


}
