/*
 * Runs the phone side of a BLE link with a device identified by SN. It does this through a GATT
 * server with a command characteristic, a repeating coroutine loop that calls
 * BleHelper.startAdvertiseRequest and restarts scans, and advertising that sends a byte payload in
 * numbered segments. State is shared inside this object: adapter state and link status feed
 * LiveData for observers, findDeviceMap and connectSnMap track sightings and links per uppercase
 * SN, and ConnectionManager holds the connected centrals. connectRemote starts the loop,
 * BleScanCallback matches the device's reply and asks BleHelper to connect, and
 * handleConnectionStateChange records the link and sends command 200. advertiseBySegment turns on
 * connect-wifi mode, which idles the loop's connect work until resetBleNetRelativeParams clears
 * it, while a broadcast receiver tears down on Bluetooth off and restarts the loop on Bluetooth
 * on.
 */
package com.pelraren.control.bluetooth

import com.pelraren.control.constant.GMKeyEvent
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.ParcelUuid

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bean.device.BleAdverDataParam
import com.pelraren.control.bean.device.ConnectionInfo
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ConnectionManager
import com.pelraren.control.utils.IPUtil
import com.pelraren.control.utils.ReceiverRegisterUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.permissionx.PermissionX
import com.pelraren.utils.ext.launchIO

import java.util.Arrays
import java.util.HashMap
import java.util.UUID

import kotlin.math.ceil

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay

/**
 * Singleton whose init block runs on first access, so touching any member reads the adapter,
 * registers the state receiver and tries initServices.
 */
object BleManager {

    const val POWER_ON_ADVERTISE_TYPE = 4
    const val CMD_SHUTDOWN = GMKeyEvent.TURN_OFF

    const val TAG = "BleManagerBluetooth"

    /**
     * SN of the device the scan loop targets. Only connectRemote with isUpdateReConnect true sets
     * it, and scanned SNs are compared against it ignoring case.
     */
    private var connectSn: String? = null

    /**
     * Last adapter state, seeded in init and updated by BluetoothBroadcastReceiver. isBluetoothOn
     * reads this value instead of asking the adapter.
     */
    private val btStateLiveData = NewLiveData<Int?>()

    /**
     * Posted with 0 on an SN change, otherwise with STATE_CONNECTED or STATE_DISCONNECTED after
     * each link change. getConnectState falls back to disconnected while it is empty.
     */
    private val gattConnectLiveData = NewLiveData<Int>()//蓝牙控制建立连接状态

    /**
     * Posted true whenever any SN is seen in a scan or the target links up. Posted false on an SN
     * change, after 60 s without a sighting of the current device, or on disconnect.
     */
    private val findDeviceLiveData = NewLiveData<Boolean>()

    private val readRequestLiveData = NewLiveData<Int>()

    private val writeRequestLiveData = NewLiveData<ByteArray>()

    private val bleNetDataLiveData = NewLiveData<BleAdverDataParam>()

    /**
     * Built by initServices. sendCommand writes each command into this characteristic and notifies
     * the latest central.
     */
    private var mCharacteristicRead: BluetoothGattCharacteristic? = null

    private var mCharacteristicWrite: BluetoothGattCharacteristic? = null

    /**
     * Its UUID is UUID_PHONE_ID_PREFIX followed by the phone id, so the service carries this
     * phone's id in a characteristic UUID.
     */
    private var mCharacteristicPhoneId: BluetoothGattCharacteristic? = null

    var mBluetoothGattService: BluetoothGattService? = null

    /**
     * One callback instance serves every server opened by initServices.
     */
    private var mBluetoothGattServerCallback: BleGattServerCallback = BleGattServerCallback()

    var mBluetoothGattServer: BluetoothGattServer? = null

    private var isCharacteristicReadRequest = false

    private val mStatusReceive: BluetoothBroadcastReceiver = BluetoothBroadcastReceiver()

    /**
     * Time of the last connect attempt started by the scan callback, with 0 meaning none since the
     * last SN change or Bluetooth on. handleConnectionStateChange ignores link events while it is
     * 0, and the scan callback waits 5 s between attempts.
     */
    private var tvConnectTime = 0L
    /**
     * Guards startScan and stopScan so that a scan start is not issued twice and a stop is only
     * sent when a scan is marked running.
     */
    private var mScanning = false//检测扫描状态
    /**
     * Advertise type currently on air, or -1 when none. startAdvertise rejects a start whose type
     * equals it.
     */
    private var advertiseType = -1
    /**
     * True while the connectRemote loop exists, so later calls only update the target instead of
     * launching a second loop. stopBleLoopScanAlways clears it.
     */
    private var isScan = false
    /**
     * Set once initServices has built the GATT server. clearServices resets it, which makes the
     * loop's next initServices call rebuild the server.
     */
    internal var isInitService = false
    /**
     * The application context is used so this long-lived singleton holds no Activity.
     */
    private val mContext: Context = App.instance.applicationContext
    private var mAdvertiseCallback: BleAdvertiseCallback? = null

    // 重置蓝牙组网参数
    fun resetBleNetRelativeParams() {
        // Leaving connect-wifi mode lets the connectRemote loop return to advertising and scanning
        // for connectSn. It also lets scan results start connects again.
        LogUtils.v(TAG, "重置蓝牙组网参数")
        // 当前正在验证的 wifi 设备 SN
        connectWifiSn = null
        // 蓝牙联网模式下：停止 ble connectSn 的蓝牙广播和蓝牙扫描
        isOnConnectWifiMode = false
    }

    /**
     * Builds the GATT server once per session. It returns without changing anything until the
     * tracked state is STATE_ON, the adapter is enabled, permissions are granted and BLE is
     * supported. This makes it safe to call repeatedly, as the scan loop does on every active
     * pass.
     */
    private fun initServices() {
        if (isInitService) {
            LogUtils.v(TAG, "蓝牙。>>>.INIT...initServices")
            return
        }
        if (!isBluetoothOn()) {
            LogUtils.v(TAG, "蓝牙。>>>.INIT...isBluetoothOn")
            return
        }
        if (mBluetoothAdapter?.isEnabled != true) {
            LogUtils.v(TAG, "蓝牙。>>>.INIT...mBluetoothAdapter?.isEnabled")
            return;
        }
        if (!checkPermission()) {
            LogUtils.v(TAG, "蓝牙。>>>.INIT...checkPermission")
            return;
        }
        if (!mContext.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            LogUtils.v(TAG, "蓝牙。>>>.INIT...hasSystemFeature")
            return;
        }
        isInitService = true
        LogUtils.v(TAG, "蓝牙。>>>.INIT...initServices START")
        mBluetoothGattService = BluetoothGattService(BleConfig.UUID_SERVER, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        // A server left from an earlier session is torn down first: every recorded central is
        // disconnected and forgotten, then services are removed and the server is closed, with
        // errors only printed.
        mBluetoothGattServer?.let {
            for (item in ConnectionManager.getAllConnection()) {
                it.cancelConnection(item?.device)
            }
            //清除已连接设备记录表
            ConnectionManager.removeAll()
            runCatching {
                it.clearServices()
                it.close()
            }.onFailure { err ->
                err.printStackTrace()
            }
        }
        LogUtils.v(TAG, "蓝牙。>>>.INIT...initServices EESTART")
        // openGattServer can give null when no BluetoothManager was obtained. In that case the
        // safe calls below skip addService.
        mBluetoothGattServer = mBluetoothManager?.openGattServer(mContext, mBluetoothGattServerCallback)

        // Command characteristic: readable and notifiable, with a descriptor whose local value
        // starts as ENABLE_NOTIFICATION_VALUE.
        mCharacteristicRead = BluetoothGattCharacteristic(
            BleConfig.UUID_CHAR_READ,
            BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ
        )
        val descriptor = BluetoothGattDescriptor(BleConfig.UUID_DESCRIPTOR, BluetoothGattDescriptor.PERMISSION_WRITE)
        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        mCharacteristicRead?.addDescriptor(descriptor)
        mBluetoothGattService?.addCharacteristic(mCharacteristicRead)

        mCharacteristicWrite = BluetoothGattCharacteristic(
            BleConfig.UUID_CHAR_WRITE,
            BluetoothGattCharacteristic.PROPERTY_READ
                    or BluetoothGattCharacteristic.PROPERTY_WRITE
                    or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_WRITE
        )
        mBluetoothGattService?.addCharacteristic(mCharacteristicWrite)
        // UUID.fromString throws IllegalArgumentException if the prefix plus the phone id is not a
        // valid UUID string, and that exception leaves initServices.
        val characteristicUuid = UUID.fromString(BleConfig.UUID_PHONE_ID_PREFIX + BleConfig.getPhoneId())
        mCharacteristicPhoneId = BluetoothGattCharacteristic(
            characteristicUuid,
            BluetoothGattCharacteristic.PROPERTY_READ
                    or BluetoothGattCharacteristic.PROPERTY_WRITE
                    or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_WRITE
        )
        mBluetoothGattService?.addCharacteristic(mCharacteristicPhoneId)
        // Adding a service completes asynchronously; onServiceAdded in BleGattServerCallback only
        // logs it.
        mBluetoothGattServer?.addService(mBluetoothGattService)
        LogUtils.v(TAG, "蓝牙。>>>.INIT...initServices END SUCCESS ")
    }

    /**
     * Public entry to the same guarded init; it does nothing once the server is built.
     */
    fun startServiceForNet() {
        initServices()
    }

    /**超过一分钟未发现设备判定为不可用*/
    fun blueRemoteCanUse(): Boolean {
        // The key is the current device SN from DeviceManager. An SN never seen reads 0, so the
        // elapsed time far exceeds 60000 and the result is false unless a central is linked. A
        // sighting 30 s ago gives 30000, which passes.
        var useable = (System.currentTimeMillis() - (findDeviceMap[DeviceManager.getCurrentDeviceSn().uppercase()] ?: 0L)) <= 60000
        if (isConnected()) {
            useable = true
        }
        LogUtils.v(TAG, "蓝牙。>>.MATCH...blueRemoteCanUse $useable")
        return useable;
    }

    /**
     *内部开启连接操作
     */
    fun connectRemote(isUpdateReConnect: Boolean? = false, sn: String? = null) {
        // The target is only replaced when both arguments are given. A plain connectRemote() call,
        // as on Bluetooth turning on, keeps connectSn and only starts the loop if none is running.
        if (isUpdateReConnect == true && sn != null) {
            // 连接目标 SN 发生变化
            if (sn != this.connectSn) {
                connectSnMap[sn.uppercase()] = false
                tvConnectTime = 0
                LogUtils.v(TAG, "蓝牙。>>>.INIT...connectRemote")
                // A new SN tears down the GATT server and clears both SN maps, so the loop's next
                // initServices builds a fresh server for the new target.
                clearServices()
                gattConnectLiveData.postValue(0)
            }
            // 更新下连接目标
            this.connectSn = sn
            // 重置对应的 scan 结果
            sn?.let { findDeviceMap[it.uppercase()] = 0L;findDeviceLiveData.postValue(false) }
            // 重置已扫描到的 SN
            scannedSn = null
        }
        // Only one loop runs; a repeated call returns here after updating the target above.
        if (isScan) return
        isScan = true
        LogUtils.v(TAG, "蓝牙。>>>.SCAN START............... $connectSn")
        scanJob?.cancel()

        // The loop runs on MainScope through launchIO and never ends by itself; only cancelling
        // scanJob stops it. Each active pass waits at least 1 s after initServices.
        scanJob = MainScope().launchIO {
            while (true) {
                // While the app is in the background, the loop only stops the scan every 5 s and
                // does nothing else.
                if (App.isAppInBackground) {
                    delay(5000)
                    stopScan()
                    continue
                }
                initServices()
                delay(1000)
                // The loop idles in 5 s steps while the server is not built, a segmented payload
                // phase is active, a central is linked or DeviceManager.isEnableDevice is true. In
                // connect-wifi mode the scan is left running, as in clearServices.
                if (!isInitService || isOnConnectWifiMode || checkIsConnected() || DeviceManager.isEnableDevice) {
                    if (!isOnConnectWifiMode) {
                        stopScan()
                    }
                    delay(5000)
                    continue
                }
                // 当前不在连接过程中，发起一次广播
                if (scannedSn == null) {
                    // Without a target, the pass ends right after the 1 s wait, so the loop polls
                    // about once a second until connectRemote sets an SN.
                    val targetSn = connectSn ?: continue
                    // The advertise request is reissued on every active pass, roughly once per
                    // second.
                    BleHelper.startAdvertiseRequest(targetSn)
                    LogUtils.dTag(TAG, "蓝牙。>>>.SCAN...BLE Number $scanNumber，isAppInBackground: ${App.isAppInBackground}")
                    // Scans restart only on every 15th pass, or on every 5th pass while no scan
                    // result has been seen since launch or the last Bluetooth off. For example,
                    // scanNumber 0 restarts, 5 restarts only if scanResultTime is 0, 7 skips and
                    // 15 always restarts.
                    if (scanNumber % 15 != 0L && (scanResultTime != 0L || scanNumber % 5 != 0L)) {
                        scanNumber++
                        continue
                    }
                    // 超过60S未发现设备，标记为未发现
                    findDeviceMap[DeviceManager.getCurrentDeviceSn().uppercase()]?.let {
                        if ((System.currentTimeMillis() - it) >= 1 * 60 * 1000) {
                            findDeviceLiveData.postValue(false)
                        }
                    }
                    // 重新启动扫描
                    stopScan()
                    delay(1000L)
                    startScan()
                    scanNumber++
                } else {
                    // 当前正在连接中，最多尝试连接5s，5s后尝试重新连接
                    delay(5000)
                    if (!checkIsConnected()) {
                        scannedSn?.let {
                            BleHelper.connectFromTv(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Count of active advertise passes. It is never reset here, so the restart cadence continues
     * across SN changes.
     */
    private var scanNumber = 0L
    /**
     * Time of the last scan result that had a record. It is 0 until the first one and again after
     * Bluetooth turns off, which gives the faster 5-pass restart.
     */
    private var scanResultTime = 0L
    /**
     * SN for which a connect was started. Non-null switches the loop from advertising to connect
     * retries.
     */
    private var scannedSn: String? = null

    private fun stopBleLoopScan() {
        if (isInitService) return
        scanJob?.cancel()
        stopScan()
        stopAdvertising()
        isScan = false
    }

    /**
    * 彻底打断扫描协程
    */
    fun stopBleLoopScanAlways() {
        // Always cancels the loop, whatever isInitService is, then stops scan and advertising.
        // Clearing isScan lets a later connectRemote launch a new loop.
        scanJob?.cancel()
        LogUtils.v(TAG, "停止蓝牙遥控器扫描  scanJob.cancel()")
        stopScan()
        stopAdvertising()
        isScan = false
    }

    private var mBluetoothManager: BluetoothManager? = null

    private var mBluetoothAdapter: BluetoothAdapter? = null

    private var mBLEScanner: BluetoothLeScanner? = null

    private var mBluetoothLeAdvertiser: BluetoothLeAdvertiser? = null

    private var mScanCallback: BleScanCallback? = null

    /**
     * One-shot result for the current start. BleAdvertiseCallback takes and clears it before
     * invoking, and stopAdvertising drops it, so a result is delivered at most once.
     */
    private var mAdvertiseResultCallback: ((Boolean, Int?) -> Unit)? = null

    private var scanJob: Job? = null

    /**
     * True during a segmented payload phase: set by advertiseBySegment and cleared only by
     * resetBleNetRelativeParams. It idles the loop's connect work and blocks scan-triggered
     * connects.
     */
    var isOnConnectWifiMode = false
    /**
     * SN passed to the latest advertiseBySegment call, readable from outside but set only here.
     */
    var connectWifiSn: String? = null
        private set

    /**
     * Uppercase SN mapped to the time it was last seen in a scan or linked, with 0 marking an
     * entry reset by connectRemote.
     */
    internal var findDeviceMap = HashMap<String, Long>()
    /**
     * Uppercase SN mapped to whether its GATT link is up. A true entry stops the scan callback
     * from starting another connect for that SN.
     */
    private var connectSnMap = HashMap<String, Boolean>()

    /**
     * One instance is kept in mAdvertiseCallback and reused, because stopAdvertising must hand the
     * platform the same callback object used to start.
     */
    class BleAdvertiseCallback : AdvertiseCallback() {
        var advertiseData: AdvertiseData? = null
        var scanRespond: AdvertiseData? = null
        override fun onStartSuccess(settingsInEffect: AdvertiseSettings?) {
            LogUtils.v(TAG, "蓝牙。>>>.广播发送成功 onStartSuccess ")
            // The result callback is taken and cleared before it runs, so it cannot fire twice
            // even if a new start replaces it during the call.
            val callback = mAdvertiseResultCallback
            mAdvertiseResultCallback = null
            callback?.invoke(true, null)
            super.onStartSuccess(settingsInEffect)
        }

        override fun onStartFailure(errorCode: Int) {
            super.onStartFailure(errorCode)
            LogUtils.v(TAG, "BLE.>>>.广播发送失败 onStartFailed: $errorCode")
            // Failure resets advertiseType, so a retry with the same type is not rejected as a
            // duplicate.
            advertiseType = -1
            val callback = mAdvertiseResultCallback
            mAdvertiseResultCallback = null
            callback?.invoke(false, errorCode)
        }
    }

    /**
     * 开始广播
     */
    fun startAdvertise(
            advType: Int, settings: AdvertiseSettings, advertiseData: AdvertiseData?, scanRespond: AdvertiseData?,
            onResult: ((Boolean, Int?) -> Unit)? = null
    ): Boolean {
        // Returns true when the platform start call was made without throwing; the real outcome
        // arrives later through onResult. Early exits report to onResult as follows: code 3 for
        // the type already on air, null when Bluetooth is off or advertise permission is missing,
        // 5 without BLE or an advertiser, and 4 when the start call throws.
        if (advType == advertiseType) {
            LogUtils.v(TAG, "蓝牙。>>>.... startAdvertise advType: $advType")
            onResult?.invoke(false, 3)
            return false
        }
        if (!isBluetoothOn()) {
            LogUtils.v(TAG, "蓝牙。>>>.... startAdvertising bluetooth is off")
            //检查蓝牙是否开启
            onResult?.invoke(false, null)
            return false
        }
        if (!hasAdvertisePermission()) {
            LogUtils.v(TAG, "蓝牙。>>>.... startAdvertising advertise permission denied")
            //检查权限
            onResult?.invoke(false, null)
            return false
        }
        if (!mContext.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            LogUtils.v(TAG, "蓝牙。>>>.... startAdvertising BLE unsupported")
            //检查BLE特性
            onResult?.invoke(false, 5)
            return false
        }
        if (mAdvertiseCallback == null) mAdvertiseCallback = BleAdvertiseCallback()
        // Stopping first also clears advertiseType and the pending result, so onResult has to be
        // stored after this call, not before it.
        stopAdvertising()
        // stopAdvertising nulls the advertiser, so it is fetched again from the adapter here.
        mBluetoothLeAdvertiser = mBluetoothLeAdvertiser ?: mBluetoothAdapter?.bluetoothLeAdvertiser
        if (mBluetoothLeAdvertiser == null) {
            LogUtils.v(TAG, "蓝牙。>>>.... startAdvertising advertiser unavailable")
            //检查蓝牙广播功能是否由于服务不可用等原因为空
            onResult?.invoke(false, 5)
            return false
        }
        advertiseType = advType
        mAdvertiseResultCallback = onResult
        mAdvertiseCallback?.advertiseData = advertiseData
        mAdvertiseCallback?.scanRespond = scanRespond
        try {
            if (scanRespond == null) {
                LogUtils.v(TAG, "蓝牙。>>>.CONNECT... startAdvertising 4 $advertiseData")
                // Without a scan response, the overload that takes no response packet is used.
                mBluetoothLeAdvertiser?.startAdvertising(settings, advertiseData, mAdvertiseCallback)
            } else {
                mBluetoothLeAdvertiser?.startAdvertising(settings, advertiseData, scanRespond, mAdvertiseCallback)
            }
            return true
        } catch (e: Exception) {
            LogUtils.v(TAG, "蓝牙。>>>.开始发广播 Exception:${e.message}")
            advertiseType = -1
            mAdvertiseResultCallback = null
            onResult?.invoke(false, 4)
            return false
        }
    }

    /**
     * Resets the advertiser, advertiseType and the pending result even when nothing was on air, so
     * the next startAdvertise of any type passes the duplicate check.
     */
    fun stopAdvertising() {
        if (mBluetoothLeAdvertiser != null) {
            mAdvertiseCallback?.let {
                try {
                    mBluetoothLeAdvertiser?.stopAdvertising(mAdvertiseCallback)
                } catch (e1: Exception) {
                    //if bluetooth is broken during use, there might be exception
                    LogUtils.v(TAG, "蓝牙。>>>.... stopAdvertising Exception:${e1.message}")
                }
            }
        }
        mBluetoothLeAdvertiser = null
        mAdvertiseResultCallback = null
        advertiseType = -1
    }

    class BleScanCallback : ScanCallback() {
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            LogUtils.v(TAG, "蓝牙。>>>.SCAN... onScanFailed $errorCode")
        }

        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            if (result == null) {
                return
            }
            val scanRecord = result.scanRecord ?: run {
                LogUtils.v(TAG, "蓝牙。>>>.SCAN... scanRecord = null return")
                return
            }
            // Any result with a record counts as scan activity for the loop's restart cadence,
            // including results from devices other than the target.
            scanResultTime = System.currentTimeMillis()
            val serviceUuids = scanRecord.serviceUuids
            // Manufacturer data under id 315 is read as an SN and under id 316 as a networking
            // payload; either or both may be absent.
            val deviceSnArray = scanRecord.getManufacturerSpecificData(315)
            val payloadArray = scanRecord.getManufacturerSpecificData(316)
            deviceSnArray?.let {
                // Kotlin's String(ByteArray) decodes UTF-8. Every SN seen is stamped and reported,
                // not only the target.
                val tvSn = String(it)
                findDeviceMap[tvSn.uppercase()] = System.currentTimeMillis()
                findDeviceLiveData.postValue(true)
                // Only the target SN, compared ignoring case, goes on to the connect check.
                if (connectSn != null && tvSn.uppercase() == connectSn!!.uppercase()) {
                    connectSn?.let {
                        findDeviceMap[it.uppercase()] = System.currentTimeMillis()
                        findDeviceLiveData.postValue(true)
                    }
                    LogUtils.v(TAG, "蓝牙。>>>.SCAN... SN = ${tvSn.uppercase()} =? $connectSn")
                    handleBlueControlResult(serviceUuids, tvSn)
                }
            }
            payloadArray?.let {
                //酒店电视遥控器方案用
                LogUtils.v(TAG, "蓝牙。>>>.SCAN... callback network result:${result}")
                try {
                    val advertiseData = BleAdverDataParam.parse(it)
                    LogUtils.v(TAG, "蓝牙。>>>.SCAN... callback network parse:${advertiseData}")
                    val result = advertiseData.result
                    val ipStr = advertiseData.ip.toString()
                    val snStr = advertiseData.sn.toString()
                    // An IP is stored for the SN only when the SN is non-empty, the result byte
                    // equals 2 and the text is an IP address. The parsed data is posted in either
                    // case.
                    if (snStr.isNotEmpty() && result == 2.toByte() && IPUtil.isIpAddress(ipStr)) {
                        DeviceManager.bleDeviceIps[snStr.uppercase()] = ipStr
                    }
                    bleNetDataLiveData.postValue(advertiseData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Keeps the last request, respond or trigger-connect UUID found in the advertised service
         * list; only a respond UUID can lead to a connect.
         */
        private fun handleBlueControlResult(uuids: MutableList<ParcelUuid>?, sn: String) {
            var phoneUuid: ParcelUuid? = null
            uuids?.let {
                for (parcelUuid in it) {
                    val uuid = parcelUuid.uuid.toString().lowercase()
                    //NOTE: UUIDs aren't case sensitive
                    when {
                        parcelUuid == BleConfig.UUID_ADV_REQUEST -> phoneUuid = BleConfig.UUID_ADV_REQUEST
                        parcelUuid == BleConfig.UUID_ADV_RESPOND -> phoneUuid = BleConfig.UUID_ADV_RESPOND
                        parcelUuid == BleConfig.UUID_ADV_TRIGGER_CONNECT -> phoneUuid = BleConfig.UUID_ADV_TRIGGER_CONNECT
                        uuid.startsWith(BleConfig.UUID_ADV_PHONE_ID_PREFIX) -> {
                            val phoneId = uuid.replace(BleConfig.UUID_ADV_PHONE_ID_PREFIX, "")
                            //phoneId 只做保留，非必须字段
                        }
                    }
                }
            }
            // A connect starts only on a RESPOND advertisement from the current device SN, and
            // only when the SN is not already marked connected. The SN check here ignores
            // case, like the map lookups that use uppercase keys.
            if (BleConfig.UUID_ADV_RESPOND == phoneUuid && sn.equals(DeviceManager.getCurrentDeviceSn(), ignoreCase = true) && connectSnMap[sn.uppercase()] != true) {
                // 1，是连接wifi过程中的，不连接
                if (isOnConnectWifiMode) {
                    return
                }
                // 2，本来不在连接中，5秒内不要重复连接
                if (System.currentTimeMillis() - tvConnectTime < 5000) {
                    return
                }

                LogUtils.v(TAG, "蓝牙。>>>.CONNECT... SN <・)))>< $sn")
                // 3，距离上次连接间隔超过5s，并且不处于连接中，则链接
                tvConnectTime = System.currentTimeMillis()// 更新此次尝试链接的时间点
                // A non-null scannedSn moves the connectRemote loop from advertising to its 5 s
                // retry branch.
                scannedSn = sn
                // 4，真正的发送连接请求
                BleHelper.connectFromTv(sn)
            }
        }
    }

    /**
     * Starts one scan with the configured filters and settings. It returns early if the server is
     * not built, the adapter is off or a scan is already marked running.
     */
    fun startScan() {
        if (!isInitService) {
            return
        }
        if (mBluetoothAdapter?.isEnabled != true) {
            return
        }
        if (mScanning) {
            return
        }
        mScanning = true
        LogUtils.v(TAG, "蓝牙。>>>.SCAN...startScan -------------->>>>> isConnectedBleGatt " + isConnected())
        // The callback is created once and reused, since stopScan must pass the platform the same
        // instance that started the scan.
        if (mScanCallback == null) mScanCallback = BleScanCallback()
        mBLEScanner = mBLEScanner ?: mBluetoothAdapter?.bluetoothLeScanner
        try {
            mBLEScanner?.startScan(BleConfig.mScanFilterList, BleConfig.mPhoneScanSetting, mScanCallback)
        } catch (e: Exception) {
            LogUtils.eTag(TAG, "蓝牙。>>>.CMD...command异常: {${e.message}}")
        }
    }

    /**
     * The platform stop is issued only when a scan is marked running, the server is built and the
     * adapter is on.
     */
    fun stopScan() {
        if (!mScanning) {
            return
        }
        if (!isInitService) {
            return
        }
        if (mBluetoothAdapter?.isEnabled != true) {
            return
        }
        if (mScanning) {
            mBLEScanner?.stopScan(mScanCallback)
            LogUtils.dTag(TAG, "BLE.>>>.SCAN...停止蓝牙扫描")
        }
        mScanning = false
    }

    /**
     * 分段发送蓝牙广播
     * @return 预计耗时
     */
    suspend fun advertiseBySegment(
            data: ByteArray, advertiseTimeout: Int, intervalTime: Long,
            sn: String?
    ): Double {
        // Returns 0.0 without sending when the server is not built or the adapter is off.
        // Otherwise the estimate is intervalMillis per pass plus 3000 ms: 30 bytes take two passes
        // at 6000 ms, giving 15000.
        val payloadLength = data.size
        if (!isInitService) {
            LogUtils.dTag("WIFI-NET-TRACE", "分段发送未执行：蓝牙服务未初始化，sn=$sn")
            return 0.0
        }
        if (mBluetoothAdapter?.isEnabled != true) {
            LogUtils.dTag("WIFI-NET-TRACE", "分段发送未执行：蓝牙未开启，sn=$sn")
            return 0.0
        }
        LogUtils.dTag(
                "WIFI-NET-TRACE",
                "开始分段发送: sn=$sn, payloadLength=${payloadLength}, payloadHash=${Arrays.hashCode(data)}, advertiseTimeout=$advertiseTimeout, intervalTime=$intervalTime"
        )

        // 说明开始连接wifi（抛出给外部的参数）
        connectWifiSn = sn;
        // Connect-wifi mode idles the connectRemote loop and blocks scan-triggered connects. It
        // stays on after this method returns, until resetBleNetRelativeParams clears it.
        isOnConnectWifiMode = true;

        // 开始连接wifi之前重启蓝牙扫描
        stopScan()
        // The 1 s gap between stop and start is needed because startScan does nothing while a scan
        // is marked running.
        delay(1000)
        startScan()

        // One interval, derived from the total length, is used for every pass.
        val intervalMillis = getIntervalTime(payloadLength)
        var time = 0.0
        var start = 0
        var advertiseIndex = 0
        // Each pass sends one advertise packet and, if data remains, one scan-response packet. The
        // first byte of each packet is a running index. A packet holds 31 bytes: the advertise
        // packet gives 3 to the flags, 4 to the service UUID, 5 to the service data's header and
        // index and 4 to the maker data's header, the rest less the maker prefix to data (7 bytes
        // with the 8-byte prefix); the response has no flags (10 bytes). For 30 bytes: packet 0
        // carries bytes 0..6, packet 1 carries 7..16, packet 2 carries 17..23 and packet 3 24..29.
        while (start < payloadLength) {
            val advertisePayloadCount = 15 - BleConfig.NETWORKING_PREFIX.size
            // The array is always one byte longer than the data room, so on the last packet any
            // slots past the copied data stay zero.
            val advertiseArray = ByteArray(advertisePayloadCount + 1)
            // The index counter is shared by advertise and response packets, so the receiver sees
            // one continuous sequence.
            val advertisePackage = advertiseIndex++
            advertiseArray[0] = advertisePackage.toByte()
            var copyLength = minOf(advertisePayloadCount, payloadLength - start)
            System.arraycopy(data, start, advertiseArray, 1, copyLength)
            start += copyLength

            // A scan-response packet is built only when data remains after the advertise packet.
            val respondArray = if (start < payloadLength) {
                val responsePayloadCount = 18 - BleConfig.NETWORKING_PREFIX.size
                val respondArray = ByteArray(responsePayloadCount + 1)
                val responsePackage = advertiseIndex++
                respondArray[0] = responsePackage.toByte()
                copyLength = minOf(responsePayloadCount, payloadLength - start)
                System.arraycopy(data, start, respondArray, 1, copyLength)
                start += copyLength
                respondArray
            } else {
                null
            }
            LogUtils.dTag(
                    "WIFI-NET-TRACE",
                    "准备发送分段: sn=$sn, advertisePackage=${advertiseArray[0].toInt() and 0xFF}, responsePackage=${respondArray?.get(0)?.toInt()?.and(0xFF)}, progress=$start/$payloadLength"
            )

            // Each pass builds fresh settings with the given timeout and wraps each packet in
            // networking advertise data.
            val settings = BleConfig.buildAdvertiseSettings(advertiseTimeout)
            val advData = BleConfig.buildNetworkingAdvertiseData(advertiseArray)
            val scanRespond = respondArray?.let { BleConfig.buildNetworkingAdvertiseData(it) }
            // advType 2 is accepted on every pass because the previous pass's stopAdvertising
            // reset advertiseType to -1.
            val startAdvertiseResult = startAdvertise(
                    advType = 2,
                    settings = settings,
                    advertiseData = advData,
                    scanRespond = scanRespond
            ) { success, errorCode ->
                LogUtils.dTag(
                        "WIFI-NET-TRACE",
                        "系统广播回调: sn=$sn, advertisePackage=${advertiseArray[0].toInt() and 0xFF}, success=$success, errorCode=$errorCode"
                )
            }
            LogUtils.dTag(
                    "WIFI-NET-TRACE",
                    "调用startAdvertise返回: sn=$sn, advertisePackage=${advertiseArray[0].toInt() and 0xFF}, started=$startAdvertiseResult"
            )
            if (start <= payloadLength) {
                delay(intervalMillis)
                // Each segment stays on air for the interval and is then stopped, so the next pass
                // can start a new one.
                stopAdvertising()
                // The estimate adds the computed intervalMillis, the same value used by the
                // delay above.
                time += intervalMillis
            }
        }
        // A fixed 3000 ms is added to the estimate after the last segment.
        time += 3000
        LogUtils.dTag("WIFI-NET-TRACE", "分段发送完成: sn=$sn, payloadLength=$payloadLength, result=$time")
        return time
    }

    /**
     * 计算蓝牙广播发送的间隔时间
     *
     * @param arrayLength 字节长度
     * @return 间隔时间
     */
    private fun getIntervalTime(arrayLength: Int): Long {
        // The division keeps the fraction, so ceil counts a partial segment. For 60 bytes,
        // 60 / 25.0 gives 2.4, rounded up to 3. A length of 0 gives 0 segments, and that case
        // falls through to the 6000 ms branch.
        val advCount = ceil(arrayLength / 25.0)
        // A 30000 ms budget is split across segments and held between 3500 and 6000 ms each. For
        // 200 bytes there are 8 segments: 28000 is under the budget and 48000 is over it, so 30000
        // / 8 gives 3750. For 300 bytes, 12 segments need 42000 at the 3500 floor, so 3500 is
        // used.
        val buffTime = 30000.0
        if (buffTime <= (3500 * advCount)) {
            return 3500
        } else if (buffTime >= (6000 * advCount)) {
            return 6000
        } else {
            return (buffTime / advCount).toLong()
        }
    }


    /**
     * 向最近连接的设备发送命令
     * @param value 操作码
     */
    fun sendCommand(value: Int) {
        // Commands go only to the latest linked central, and only while the server is built.
        if (!isInitService || !isConnected()) {
            return
        }
        isCharacteristicReadRequest = false
        // FORMAT_UINT32 writes four little-endian bytes at offset 0, so 200 becomes C8 00 00 00.
        mCharacteristicRead?.setValue(value, BluetoothGattCharacteristic.FORMAT_UINT32, 0)
        try {
            // With confirm set to true, the central receives an indication rather than a plain
            // notification.
            mBluetoothGattServer?.notifyCharacteristicChanged(ConnectionManager.getLatestConnectedInfo()?.device, mCharacteristicRead, true)
            LogUtils.v(TAG, "蓝牙。>>>.CMD...command: $value to device:${ConnectionManager.getLatestConnectedInfo()?.device}")
        } catch (e: Exception) {
            LogUtils.v(TAG, "蓝牙。>>>.CMD...command异常: {${e.message}}")
        }
    }

    /**
     * A link counts as up when ConnectionManager has a latest entry, which addConnectedInfo adds.
     */
    internal fun checkIsConnected(): Boolean {
        return ConnectionManager.getLatestConnectedInfo() != null
    }

    class BleGattServerCallback : BluetoothGattServerCallback() {
        override fun onConnectionStateChange(device: BluetoothDevice, status: Int, newState: Int) {
            device.uuids?.let {
                for (i in it.indices) {
                    LogUtils.v(TAG, "蓝牙。>>>.onConnectionStateChange()  >>>> uuids=${it[i]}")
                }
            }

            // Only the device and the new state are passed on; status is not inspected.
            handleConnectionStateChange(device, newState)
        }

        //当远程设备请求读取给定的本地特征值时调用
        override fun onCharacteristicReadRequest(device: BluetoothDevice?, requestId: Int, offset: Int, characteristic: BluetoothGattCharacteristic?) {
            super.onCharacteristicReadRequest(device, requestId, offset, characteristic)
            isCharacteristicReadRequest = true  //标记需要进行read
            LogUtils.v(TAG, "蓝牙。>>>.onCharacteristicReadRequest()  >>>>  TV requestId=$requestId")
            device?.let {
                // Every read is answered with GATT_SUCCESS and no value, whichever characteristic
                // is asked for.
                mBluetoothGattServer?.sendResponse(it, requestId, BluetoothGatt.GATT_SUCCESS, offset, null)
            }
        }

        //当远程设备请求写给定的本地特征
        override fun onCharacteristicWriteRequest(
                device: BluetoothDevice?, requestId: Int,
                characteristic: BluetoothGattCharacteristic?,
                preparedWrite: Boolean, responseNeeded: Boolean,
                offset: Int, value: ByteArray?
        ) {
            super.onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite, responseNeeded, offset, value)
            LogUtils.v(TAG, "蓝牙。>>>.onCharacteristicWriteRequest()   >> TV  requestId=$requestId")
            // Writes are acknowledged with GATT_SUCCESS and the received bytes are echoed back in
            // the response.
            device?.let {
                // 写入响应
                mBluetoothGattServer?.sendResponse(it, requestId, BluetoothGatt.GATT_SUCCESS, offset, value)
            }
        }

        //当远程设备请求读取特定描述符时调用
        override fun onDescriptorReadRequest(device: BluetoothDevice?, requestId: Int, offset: Int, descriptor: BluetoothGattDescriptor?) {
            super.onDescriptorReadRequest(device, requestId, offset, descriptor)
            LogUtils.v(TAG, "蓝牙。>>>.onDescriptorReadRequest()   >>  TV requestId=$requestId")
            device?.let {
                // Descriptor reads get the same empty success answer as characteristic reads.
                mBluetoothGattServer?.sendResponse(it, requestId, BluetoothGatt.GATT_SUCCESS, offset, null)
            }
        }

        //当远程设备请求写入给定的本地描述符时，会调用此函数
        override fun onDescriptorWriteRequest(
                device: BluetoothDevice?, requestId: Int,
                descriptor: BluetoothGattDescriptor?, preparedWrite: Boolean,
                responseNeeded: Boolean, offset: Int, value: ByteArray?
        ) {
            super.onDescriptorWriteRequest(device, requestId, descriptor, preparedWrite, responseNeeded, offset, value)
            LogUtils.v(TAG, "蓝牙。>>>.onDescriptorWriteRequest()   >> TV  requestId=$requestId")
            // Descriptor writes, such as a central enabling notifications, are acknowledged with
            // the written bytes echoed.
            device?.let {
                mBluetoothGattServer?.sendResponse(it, requestId, BluetoothGatt.GATT_SUCCESS, offset, value)
            }
        }

        override fun onServiceAdded(status: Int, service: BluetoothGattService?) {
            super.onServiceAdded(status, service)
            LogUtils.v(TAG, "蓝牙。>>>.onServiceAdded() !!! ")
        }
    }

    private fun handleConnectionStateChange(device: BluetoothDevice, newState: Int) {
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> {
                LogUtils.v(TAG, "蓝牙。>>>.STATE... onConnectionStateChange() $device status = STATE_CONNECTED tvConnectTime $tvConnectTime")
                // A link counts only after this phone started a connect, meaning tvConnectTime is
                // non-zero. Otherwise only the status at the end is posted.
                if (tvConnectTime != 0L) {
                    addConnectedInfo(device)
                    sendCommand(200) // 向对方发送“已连接上”
                    connectSn?.let {
                        // Marking the SN linked stops the scan callback from launching another
                        // connect for it.
                        connectSnMap[it.uppercase()] = true
                        findDeviceMap[it.uppercase()] = System.currentTimeMillis()
                        findDeviceLiveData.postValue(true)
                    }
                }
            }

            BluetoothProfile.STATE_DISCONNECTED -> {
                LogUtils.v(TAG, "蓝牙。>>>.STATE... onConnectionStateChange() $device status = STATE_DISCONNECTED")
                // Cleanup of the recorded central happens whatever tvConnectTime is.
                clearConnectedInfo(device)
                if (tvConnectTime != 0L) {
                    connectSn?.let {
                        findDeviceLiveData.postValue(false)
                        connectSnMap[it.uppercase()] = false
                    }
                }
                // Clearing scannedSn sends the loop back to advertising.
                scannedSn = null
            }

            else -> {
                LogUtils.v(TAG, "蓝牙。>>>.STATE... handleConnectionStateChange()~~~")
                scannedSn = null
            }
        }
        // The posted state is derived from ConnectionManager rather than from newState.
        gattConnectLiveData.postValue(if (isConnected()) BluetoothProfile.STATE_CONNECTED else BluetoothProfile.STATE_DISCONNECTED)
    }

    /**
     * Records the central under this phone's id and stops advertising, since the link is up.
     */
    private fun addConnectedInfo(device: BluetoothDevice) {
        val connectionInfo = ConnectionInfo(
                device,
                BleConfig.getPhoneId()
        )
        ConnectionManager.add(connectionInfo)
        stopAdvertising()
    }

    private fun clearConnectedInfo(device: BluetoothDevice) {
        LogUtils.v(TAG, "蓝牙。>>>.被断开连接...device $device")
        // Only a recorded central triggers cleanup: advertising is stopped and
        // BleHelper.startAdvertiseRequest(null) is called before the entry is removed.
        ConnectionManager.getConnectInfo(device)?.let {
            stopAdvertising()
            BleHelper.startAdvertiseRequest(null)
            ConnectionManager.remove(device)
        }
    }

    fun clearServices() {
        // Both SN maps are cleared even when the server was never built; everything below runs
        // only after initServices succeeded.
        findDeviceMap.clear()
        connectSnMap.clear()
        if (!isInitService) return
        LogUtils.v(TAG, "蓝牙。>>>.clearServices...START")
        // Command 400 is sent while centrals are still recorded, because sendCommand does nothing
        // without a link.
        sendCommand(400)
        stopAdvertising()
        if (!isOnConnectWifiMode) stopScan()//连接wifi时不主动停止扫描

        // 本地停止 server
        mBluetoothGattServer?.let {
            for (item in ConnectionManager.getAllConnection()) {
                it.cancelConnection(item?.device)
            }
            // 清空 ConnectionManager
            ConnectionManager.removeAll()
            try {
                it.clearServices()
                it.close()
            } catch (e: Exception) {
                LogUtils.eTag(TAG, "蓝牙。>>>.clearServices...异常：" + e.message)
            }
        }
        LogUtils.v(TAG, "蓝牙。>>>.clearServices...END")
        // With the flag cleared, the next initServices call opens a new server.
        isInitService = false
    }

    fun isBluetoothOn(): Boolean {
        // Uses the state tracked from broadcasts, so it is false until STATE_ON has been stored.
        return btStateLiveData.getValue() == BluetoothAdapter.STATE_ON
    }

    fun isConnected(): Boolean {
        return checkIsConnected()
    }

    /**
     * STATE_DISCONNECTED is returned before any state has been posted.
     */
    fun getConnectState() = gattConnectLiveData.getValue() ?: BluetoothProfile.STATE_DISCONNECTED

    fun observeBtState(owner: LifecycleOwner, observer: Observer<Int?>) {
        btStateLiveData.observe(owner, observer)
    }

    fun observeBleState(owner: LifecycleOwner, observer: Observer<Int>) {
        gattConnectLiveData.observe(owner, observer)
    }

    fun observeBtDeviceState(owner: LifecycleOwner, observer: Observer<Boolean>) {
        findDeviceLiveData.observe(owner, observer)
    }

    fun observeReadRequest(owner: LifecycleOwner, observer: Observer<Int>) {
        readRequestLiveData.observe(owner, observer)
    }

    fun observeWriteRequest(owner: LifecycleOwner, observer: Observer<ByteArray>) {
        writeRequestLiveData.observe(owner, observer)
    }

    fun observeBleNetData(owner: LifecycleOwner, observer: Observer<BleAdverDataParam>) {
        bleNetDataLiveData.observe(owner, observer)
    }

    private var isStatusReceiverRegistered = false

    init {
        LogUtils.v(TAG, "蓝牙。>>>.INIT...")
        // The receiver and the initial state snapshot are set up only when the system returns a
        // BluetoothManager.
        mBluetoothManager = App.instance.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        mBluetoothManager?.apply {
            mBluetoothAdapter = adapter
            btStateLiveData.setValue(mBluetoothAdapter?.state)

            val filter = IntentFilter()
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            ReceiverRegisterUtils.registerNotExported(mContext, mStatusReceive, filter)
            isStatusReceiverRegistered = true
            // If Bluetooth is already on with permissions granted, the server is built right away.
            initServices()
        }
    }

    class BluetoothBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing extra reads as STATE_OFF.
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
                    btStateLiveData.setValue(state)
                    when (state) {
                        BluetoothAdapter.STATE_OFF -> {
                            LogUtils.v(TAG, "蓝牙。>>>.onReceive... 状态STATE_OFF")
                        }

                        BluetoothAdapter.STATE_ON -> {
                            LogUtils.v(TAG, "蓝牙。>>>.onReceive... 状态STATE_ON")
                            // Resetting tvConnectTime makes link events count only after the scan
                            // callback starts a new attempt. connectRemote() keeps the current
                            // target.
                            tvConnectTime = 0
                            connectRemote()
                        }

                        BluetoothAdapter.STATE_TURNING_OFF -> {
                            LogUtils.v(TAG, "蓝牙。>>>.onReceive... 状态STATE_TURNING_OFF")
                            // Teardown on TURNING_OFF runs clearServices, which sends command 400
                            // and closes the server. Scan state is then reset and the loop is
                            // cancelled.
                            clearServices()
                            // A zero scanResultTime gives the faster 5-pass scan restart once the
                            // loop runs again.
                            scanResultTime = 0L
                            scannedSn = null
                            gattConnectLiveData.postValue(BluetoothProfile.STATE_DISCONNECTED)
                            stopBleLoopScanAlways()
                        }
                    }
                }
            }
        }
    }

    fun shutdown() {
        LogUtils.v(TAG, "蓝牙。>>>.INIT...shutdown")
        // Only the server is cleared here. A running loop calls initServices on its next pass and
        // rebuilds it.
        clearServices()
    }

    fun release() {
        // The flag keeps the receiver from being unregistered twice, which would throw
        // IllegalArgumentException.
        if (isStatusReceiverRegistered) {
            runCatching {
                mContext.unregisterReceiver(mStatusReceive)
            }.onFailure {
                it.printStackTrace()
            }
            isStatusReceiverRegistered = false
        }
        // The loop is stopped before clearServices, so it cannot rebuild the server afterwards.
        stopBleLoopScanAlways()
        LogUtils.v(TAG, "蓝牙。>>>.INIT...release")
        clearServices()
    }

    /** The Bluetooth permissions that [checkPermission] looks for on this SDK level. */
    val permissionList: List<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) listOf(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT
        ) else listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun checkPermission(): Boolean {
        // The expression is true when any permission for this SDK level is missing, and it is
        // negated below, so the method returns true only if all are granted. On API 31 with
        // BLUETOOTH_ADVERTISE denied, the expression is true and the method returns false.
        var flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && (!PermissionX.isGranted(App.instance, Manifest.permission.BLUETOOTH_SCAN)
                || !PermissionX.isGranted(App.instance, Manifest.permission.BLUETOOTH_ADVERTISE)
                || !PermissionX.isGranted(App.instance, Manifest.permission.BLUETOOTH_CONNECT))
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                && (!PermissionX.isGranted(App.instance, Manifest.permission.ACCESS_FINE_LOCATION)
                || !PermissionX.isGranted(App.instance, Manifest.permission.ACCESS_COARSE_LOCATION))
        flag = !flag
        LogUtils.v(TAG, "蓝牙。>>>.PERMISSION... VERSION ${Build.VERSION.SDK_INT} isGranted $flag")
        return flag
    }

    fun hasAdvertisePermission(): Boolean {
        // From API 31 the check uses BLUETOOTH_ADVERTISE, below it BLUETOOTH_ADMIN.
        val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Manifest.permission.BLUETOOTH_ADVERTISE
        } else {
            Manifest.permission.BLUETOOTH_ADMIN
        }
        val flag = PermissionX.isGranted(App.instance, name)
        LogUtils.v(TAG, "蓝牙。>>>.ADVERTISE_PERMISSION... VERSION ${Build.VERSION.SDK_INT} isGranted $flag")
        return flag
    }

    fun hasPowerOnBluetoothPermission(): Boolean {
        // From API 31 only advertise permission is needed; below that, the location check from
        // checkPermission applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return hasAdvertisePermission()
        }
        return checkPermission()
    }

    fun getPermissionList(): ArrayList<String> {
        LogUtils.v(TAG, "蓝牙。>>>.getPermissionList..." + Build.VERSION.SDK_INT)
        // Holds the same permissions as permissionList but returns a new mutable list on each
        // call, with coarse location first below API 31.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayListOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT,
            )
        } else {
            arrayListOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
            )
        }
    }
}
