/*
 * Drives BLE advertising toward a TV through BleManager, with payloads built by BleConfig. Each
 * public entry first stops any current advertisement, then builds a payload and starts advertising
 * with a numeric mode and a settings object. Connect requests also clear ConnectionManager before
 * they advertise. Power-on advertising reports its outcome through a callback and retries certain
 * failures. Wi-Fi credentials are packed into one byte array, and BleManager.advertiseBySegment
 * sends it while the caller suspends.
 */
package com.pelraren.control.bluetooth

import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.manager.ConnectionManager
import com.pelraren.control.utils.NetworkUtils

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object BleHelper {
    private const val MAX_POWER_ON_ATTEMPTS = 3

    // ----------------------------- advertise -------------------------------------------
    fun startAdvertiseRequest(snOfTv: String?) {
        // Stopping first means the new request payload replaces whatever was being advertised,
        // rather than running beside it.
        BleManager.stopAdvertising()
        val datas = BleConfig.buildAdvertiseDataRequest(BleConfig.getPhoneId(), snOfTv)
        BleManager.startAdvertise(1, BleConfig.mAdvertiseSettings, datas[0], datas[1])
    }

    fun connectFromTv(sn: String) {
        requestConnect(sn)
    }

    //send broadcast to request connect
    private fun requestConnect(snOfTv: String) {
        // Existing connections are dropped before the connect request is advertised.
        ConnectionManager.removeAll()
        BleManager.stopAdvertising()
        startRequestTriggerConnect(snOfTv)
    }

    //send broadcast to request connect
    private fun startRequestTriggerConnect(snOfTv: String) {
        try {
            // The serial is lowercased before packing, so "AB12" and "ab12" give the same payload.
            val datas = BleConfig.buildAdvertiseDataForConnect(
                BleConfig.getPhoneId(), snOfTv.lowercase()
            )
            LogUtils.v(
                "BleManagerBluetooth",
                "蓝牙遥控器。>>>.CONNECT... advertiseData =" + datas[0] + " ， " + datas[1]
            )
            BleManager.startAdvertise(3, BleConfig.mAdvertiseSettings, datas[0], datas[1])
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.v(
                "BleManagerBluetooth",
                "蓝牙遥控器。>>>.CONNECT... startRequestTriggerConnect Exception异常:" + e.message + " "
            )
        }
    }

    fun startWakeUp(sn: String) {
        BleManager.stopAdvertising()
        startAdvertiseForLaunchSmartConnect(sn)
    }

    /**
     * onResult defaults to a no-op. It gets false when buildOpenData returns null or anything
     * throws; otherwise it gets the final outcome of startPowerOnAdvertise.
     */
    fun openTvNet(mac: String, onResult: (Boolean) -> Unit = {}) {
        BleManager.stopAdvertising()
        try {
            val data = BleConfig.buildOpenData(mac)
            if (data != null) {
                startPowerOnAdvertise(data, onResult, 1)
            } else {
                onResult(false)
            }
        } catch (e: Exception) {
            LogUtils.v("蓝牙开机", "connectTvNet异常:" + e.message + " ")
            e.printStackTrace()
            onResult(false)
        }
    }

    /**
     * The first call passes attempt = 1. Only TOO_MANY_ADVERTISERS or INTERNAL_ERROR are retried,
     * and only while attempt < 3, so there are at most three starts. The waits are 500 ms after
     * the first failure and 1000 ms after the second; a third failure reports false. Any other
     * error code reports false at once.
     */
    private fun startPowerOnAdvertise(
        advertiseData: AdvertiseData,
        onResult: (Boolean) -> Unit,
        attempt: Int
    ) {
        BleManager.startAdvertise(
            4,
            BleConfig.mAdvertiseSettingsWithTimeout,
            advertiseData,
            null as AdvertiseData?
        ) { success, errorCode ->
            if (success) {
                onResult(true)
            } else if (attempt < MAX_POWER_ON_ATTEMPTS &&
                (errorCode == AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS ||
                    errorCode == AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR)
            ) {
                // retry with a delay growing per attempt
                val retryDelay = attempt * 500L
                // The wait runs in a coroutine on the main dispatcher, so the advertise callback
                // returns without blocking. Each retry creates its own MainScope.
                MainScope().launch {
                    delay(retryDelay)
                    startPowerOnAdvertise(advertiseData, onResult, attempt + 1)
                }
            } else {
                onResult(false)
            }
        }
    }

    private fun startAdvertiseForLaunchSmartConnect(sn: String) {
        try {
            val advData = BleConfig.buildAdvData(sn)
            LogUtils.eTag("BleManagerBluetooth", "蓝牙。>>>.CONNECT... startAdvertiseForLaunchSmartConnect ")
            // If buildAdvData returns null, nothing is advertised and nothing is reported.
            if (advData != null) {
                BleManager.startAdvertise(4, BleConfig.mAdvertiseSettingsWithTimeout, advData, null)
            }
        } catch (e: Exception) {
            LogUtils.eTag("BleManagerBluetooth", "蓝牙。>>>.CONNECT... startAdvertiseForLaunchSmartConnect 异常:" + e.message + " ")
            e.printStackTrace()
        }
    }

    suspend fun sendWifiNameAndPassword(
        ssid: String, password: String, sn: String, isSendFinishCmd: Boolean? = false
    ): Double {
        // An empty password selects type 0; otherwise the type comes from NetworkUtils. The
        // builder receives the type as a string.
        val encryptionType: Int = if (password.isEmpty()) {
            0
        } else {
            NetworkUtils.getWifiEncryptionType()
        }
        val bs = BleConfig.createWifiNameAndPasswordByteArray(
            ssid, password, encryptionType.toString()
        )

        // 记录关键参数（避免敏感数据）
        LogUtils.dTag(
            "WIFI-NET-TRACE",
            "BleHelper组包完成: sn=$sn, ssid=$ssid, " +
            "passwordLength=${password.length}, encryptionType=$encryptionType, " +
            "payloadLength=${bs.size}, payloadHash=${bs.contentHashCode()}, " +
            "isSendFinishCmd=$isSendFinishCmd"
        )

        // 如果 isSendFinishCmd 为 true，仅停止广播，不发送配网 payload
        if (isSendFinishCmd == true) {
            // A null isSendFinishCmd is treated like false. On this path the payload has already
            // been built and logged, but it is never sent, and the result is 0.0.
            LogUtils.dTag("WIFI-NET-TRACE", "isSendFinishCmd=true，仅停止广播，不发送配网payload: sn=$sn")
            BleManager.stopAdvertising()
            return 0.0
        }

        BleManager.stopAdvertising()
        // This suspends until BleManager finishes the segmented send, and its numeric result is
        // widened to Double for the caller.
        var result = BleManager.advertiseBySegment(bs, 6, 3500, sn)
        LogUtils.dTag("WIFI-NET-TRACE", "BleManager分段发送返回: sn=$sn, result=${result.toDouble()}")
        return result.toDouble()
    }
}
