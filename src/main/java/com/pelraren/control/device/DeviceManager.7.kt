package com.pelraren.control.device

import android.annotation.SuppressLint
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.device.IotDeviceBean
import com.pelraren.api.util.SPUtils
import com.pelraren.control.manager.ToolManager
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.database.manager.SpuConfigManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.viewmodel.GlobalViewModel
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.util.GsonUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@SuppressLint("StaticFieldLeak")
object DeviceManager {
    private var requestBindTime = 0L

    val userBindDevices = CopyOnWriteArrayList<UserDeviceItem>()
    private val userSharedDevices =  CopyOnWriteArrayList<UserDeviceItem>()


    fun isDevicesFoundInUser(pid: String?): Boolean{
        if (pid.isNullOrEmpty()) return false
        var device : UserDeviceItem?= null
        // Shared devices are added before bound ones and the first match wins, so a serial present
        // in both lists resolves to the shared entry. The copy gives a single snapshot of both
        // lists to scan.
        val devices = ArrayList<UserDeviceItem>().apply {
            addAll(userSharedDevices)
            addAll(userBindDevices)
        }
        devices.forEach {
            // Matching is case-insensitive against either sn or productSn. The return@forEach only
            // skips to the next element, so a later match overwrites the earlier one and the last
            // matching device is the one kept.
            if(it.sn?.uppercase() == pid.uppercase() || it.productSn?.uppercase() == pid.uppercase()) {
                device = it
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
        // Unlike isDevicesFoundInUser, break stops at the first match, so this returns the first
        // shared match before any bound one.
        for(it in devices){
            if(it.sn?.uppercase() == pid.uppercase() ||  it.productSn?.uppercase() == pid.uppercase()) {
                device = it
                break
            }
        }
        return if(device != null) device else null
    }


    fun fetchVCodeBySN(list: ArrayList<String>) {
        if (list.isEmpty()) return
        val paramsMap = HashMap<String, Any>()
        paramsMap["snList"] = list
        ApiExt.request(ApiService.INSTANCE.getBatchSnInfo(ApiExt.toRequestBody(paramsMap)), success = {
            it.sn2Code?.forEach { (k, v) ->
                SpuConfigManager.snVCodeMap[k.uppercase()] = v
            }
        })
    }

    fun getBindProductList() {
        // Calls arriving within 200 ms of the last accepted call are dropped, so rapid repeated
        // triggers start only one bind-then-share refresh chain. The timestamp is set before the
        // null-user check, so a call with no user still blocks the next 200 ms.
        if (System.currentTimeMillis() - requestBindTime < 200) return
        LogUtils.eTag("connect", "STEP.>>>.SWITCH.SWITCH getBindProductList ")
        requestBindTime = System.currentTimeMillis()
        val userDB = App.globalInstance.userDb ?: return
        val token = userDB.accessToken
        val uid = userDB.openId
        // Only the first page of 20 bound devices is requested; devices beyond it never reach
        // userBindDevices. The share list is fetched after this on both success and error, so the
        // shared list and SPU config refresh even when this request fails.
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

    private fun getShareProductList() {
        val userDB = App.globalInstance.userDb ?: return
        val token = userDB.accessToken
        val uid = userDB.openId

        // Only the first page of 30 shared devices is requested. On error the shared state is
        // reported as null, but userSharedDevices keeps its previous contents because clear() runs
        // only on success.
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
            if ((App.globalInstance.mViewData as GlobalViewModel.ViewData).currentGmaxLocalDevice.value == null) syncGamxDevice()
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
        requestIotDevice {
            val gMaxGimiNames = App.globalInstance.gMaxGimiNames
            var gmaxLocalDevice: UserDeviceItem? = null
            userBindDevices.forEach { userDevice ->
                if (gMaxGimiNames.contains(userDevice.pelrarenProductName)) {
                    gmaxLocalDevice = userDevice
                }
            }
            (App.globalInstance.mViewData as GlobalViewModel.ViewData).currentGmaxLocalDevice.value = gmaxLocalDevice
        }
    }

    /**
     * Serials with no cached code are collected and resolved in one batch request; the rest sync
     * their SPU config right away, each in its own IO coroutine. initDeviceConfig is posted true
     * only after the batch codes are stored, or at once when there is nothing to resolve. If the
     * batch request fails, it is never posted.
     */
    private fun initSpuConfig() {
        requestIotDevice { }
        val codeEmptyList = ArrayList<String>()

        val userDeviceList = ArrayList<UserDeviceItem>().apply {
            addAll(userBindDevices)
            addAll(userSharedDevices)
        }
        userDeviceList.forEach {
            it.sn?.let { sn ->
                if (SpuConfigManager.isCodeEmpty(sn.uppercase())) {
                    codeEmptyList.add(sn)
                } else {
                    MainScope().launchIO {
                        SpuConfigManager.syncSpuConfig(it, sn)
                    }
                }
            }
        }
        if (codeEmptyList.isNotEmpty()) {
            val params = HashMap<String, Any>()
            params["snList"] = codeEmptyList
            ApiExt.request(ApiService.INSTANCE.getBatchSnInfo(ApiExt.toRequestBody(params)), success = {
                MainScope().launchIO {
                    it.sn2Code?.forEach { (k, v) ->
                        SpuConfigManager.snVCodeMap[k.uppercase()] = v
                    }
                    (App.globalInstance.mViewData as GlobalViewModel.ViewData).initDeviceConfig.postValue(true)
                }
            })
        } else {
            (App.globalInstance.mViewData as GlobalViewModel.ViewData).initDeviceConfig.postValue(true)
        }

    }

    //region------------------------------------- online  -------------------------------------
    private var lampStateloopDeviceStateJob: Job ?= null

    private val localSearchDevices = ConcurrentHashMap<String, GMDevice>()

    //当前设备在线时返回其所连网络的名称
    fun getCurrentDeviceNetworkName(): String {
        val iotDevice = getIotDevice(getCurrentDevice()?.sn?.uppercase())
        // The fallback text is the UI label shown when the current device has no IoT record or is
        // offline.
        return if (iotDevice != null && iotDevice.isOnline) getSSID(iotDevice.ssid) else "未连接"
    }

    fun getLocalDevice(sn: String?): GMDevice? {
        if (sn == null) return null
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
        // Each entry is prefixed with a comma and only the first one is removed, giving
        // "ip:SN,ip:SN". With no devices, the result is an empty string.
        return sb.toString().replaceFirst(",", "")
    }
    //endregion

    private val iotDevices = ConcurrentHashMap<String, IotDeviceBean>()
    fun getIotDevice(sn: String?): IotDeviceBean? {
        if (sn == null) {
            LogUtils.e("从云端拉取配置", "sn == null")
            return null
        }
        return iotDevices[sn.uppercase()]?.let {
            LogUtils.e("从云端拉取配置", "iotDevice : $it")
            it
        } ?: kotlin.run {
            LogUtils.e("从云端拉取配置", "getIotDevice 空")
            return null
        }
    }


    private val bleDeviceIps = ConcurrentHashMap<String, String>()

    fun getBleIp(sn: String?): String? {
        if (sn == null) return null
        return bleDeviceIps[sn.uppercase()]?.let {
            it
        }
    }

    fun getCurrentDeviceSn(): String {
        // Concatenating a nullable with "" yields the text "null" when there is no current device
        // or serial, never an empty string.
        return this.getCurrentDevice()?.sn + ""
    }

    private fun isIllegalProduct(device: UserDeviceItem): Boolean {
        var isIllegal = device.isIllegalProduct

        // A device counts as illegal when it is flagged, has an empty serial, has a serial
        // containing a dot, or has that one listed serial. Any of these overrides the flag from
        // the device.
        if (device.sn.isNullOrEmpty()) isIllegal = true
        else if (device.sn!!.contains(".")) isIllegal = true
        else if (device.sn == "DRF8JC9C4RWB") isIllegal = true
        return isIllegal
    }

    fun getCp01LightStatusOnLoop() {
        // The previous loop is cancelled first, so only one polling job runs at a time. Each call
        // starts a fresh MainScope that is never cancelled as a whole.
        if (lampStateloopDeviceStateJob != null) lampStateloopDeviceStateJob?.cancel()
        lampStateloopDeviceStateJob = MainScope().launchIO {
            // The light status is polled once a second until the job is cancelled.
            while (isActive) {
                ToolManager.getCp01LightStatus()
                delay(1000)
            }
        }
    }

    // sp
    private const val userSelectDeviceKey = "sp_key_user_select_device"



    fun getDeviceInfo(block:(()->Unit)? = null)=ToolManager.getDeviceInfo {
        // The block runs only when the response code is 0 and data is present; it is not called on
        // failure.
        if (it.code==0){
            val data = it.data
            if (data != null) {
                LogUtils.eTag("saveCacheDeviceName ==", data.deviceName)
                notifyDeviceInfoChanged(data)
                block?.invoke()
            }
        }
    }

    fun checkDeviceIsCache(sn: String?): Boolean {
        if (sn.isNullOrEmpty()) return false
        try {
            // The cache stores a single selected device per user uid, not a list. The serial
            // comparison is case-sensitive, unlike the other lookups here, and any parse error
            // counts as not cached.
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
     * Removes the first case-insensitive serial match from each list; other duplicates stay.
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
        ApiExt.request(ApiService.INSTANCE.getDeviceExtraInfo(ApiExt.toRequestBody(HashMap<String, Any>().apply {
            this["serialNos"] = snList
        })), success = { it ->
            callback(it)
        }, error = {
            callback(HashMap())
        })
    }



}
