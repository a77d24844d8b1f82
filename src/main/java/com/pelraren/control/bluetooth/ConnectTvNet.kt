/*
 * Builds and starts a one-off BLE advertisement that carries a TV's MAC address in its
 * manufacturer data, and reports the result through an OnStateCallBack. The constructor creates
 * one AdvertiseCallback and fills the adapter held in the companion object if it is still null, so
 * instances share the first adapter obtained. startOpenTv stores the callback, checks advertise
 * permission, packs the MAC into a 16-byte array and advertises with a 6000 ms timeout. Every
 * early exit reports false. Later success or failure from the stack arrives on rightCallback,
 * which reports to whichever callback was stored most recently.
 */
package com.pelraren.control.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.os.ParcelUuid

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.callback.OnStateCallBack

import java.sql.DriverManager
import java.util.UUID

class ConnectTvNet(private val mActivity: Activity?) {

    /**
     * Replaced on each startOpenTv call, so two overlapping calls both report to the later
     * callback.
     */
    private var mOnStateCallBack: OnStateCallBack? = null
    private var rightCallback: AdvertiseCallback? = null

    init {
        if (rightCallback == null) rightCallback = object : AdvertiseCallback() {
            override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
                DriverManager.println("1. rightCallback success")
                LogUtils.v("蓝牙开机", "发送广播成功")
                // This is called when the stack confirms that advertising started, and it reports
                // true.
                if (mOnStateCallBack != null) mOnStateCallBack!!.state(true)
            }

            override fun onStartFailure(errorCode: Int) {
                LogUtils.v("蓝牙开机", "发送广播失败code:$errorCode")
                if (mOnStateCallBack != null) mOnStateCallBack!!.state(false)
            }
        }
        init()
    }

    /**
     * The adapter lives in the companion, so it is looked up once per process. A null result is
     * retried by the next instance.
     */
    private fun init() {
        //初始化蓝牙管理器
        if (mBluetoothAdapter == null) mBluetoothAdapter =
            BluetoothUtils.initBluetoothAndOpenBluetooth(
                mActivity
            )
    }

    /**
     * 发送广播开机
     * @param mac 电视mac地址
     */
    fun startOpenTv(mac: String, onStateCallBack: OnStateCallBack?) {
        mOnStateCallBack = onStateCallBack
        // Without advertise permission, false is reported and nothing else is built or started.
        if (!BleManager.hasAdvertisePermission()) {
            LogUtils.v("\u84dd\u7259\u5f00\u673a", "\u6ca1\u6709BLUETOOTH_ADVERTISE\u6743\u9650\uff0c\u7ec8\u6b62\u53d1\u9001\u5e7f\u64ad")
            mOnStateCallBack?.state(false)
            return
        }

        // Default payload; nothing is advertised if parsing the MAC fails below.
        var adData = ByteArray(16).apply {
            this[0] = 0
            this[1] = 0x46
            this[2] = 0
            this[3] = 0
            this[4] = 0x50
            this[5] = 0x13
            this[6] = -107
            this[7] = -1
            this[8] = -1
            this[9] = -1
            this[10] = 50
            this[11] = 67
            this[12] = 82
            this[13] = 75
            this[14] = 84
            this[15] = 77

        }
        try {
            // The MAC octets are written in reverse order starting at index 1. For example,
            // "AA:BB:CC:DD:EE:FF" gives adData[1] = 0xFF through adData[6] = 0xAA. A bad octet
            // stops the loop, and the caller gets false with nothing sent.
            var k = 1
            val s = mac.split(":").toTypedArray()
            var i = s.size - 1
            while (i >= 0) {
                val n = Integer.parseInt(s[i], 16)
                adData[k] = n.toByte()
                k++
                i--
            }
            // Bytes 7 to 15 are rewritten after the loop. A MAC with seven octets writes index 7
            // and then has it reset here; sixteen or more octets overrun the array and end in the
            // catch.
            adData[7] = -1
            adData[8] = -1
            adData[9] = -1
            adData[10] = 50
            adData[11] = 67
            adData[12] = 82
            adData[13] = 75
            adData[14] = 84
            adData[15] = 77
        } catch (e: Exception) {
            LogUtils.v("蓝牙开机", "构造广播数据Exception = " + e.message)
            e.printStackTrace()
            mOnStateCallBack?.state(false)
            return
        }
        // Connectable, low-latency, high-power advertising, which the stack stops by itself after
        // 6000 ms.
        val advertiseSetting: AdvertiseSettings = AdvertiseSettings.Builder()
            .setConnectable(true)
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
            .setTimeout(6000).build()
        // The payload holds the service UUID and adData as manufacturer data under id 70. TX power
        // is left out, which keeps the packet smaller.
        val advertiseData: AdvertiseData = AdvertiseData.Builder().apply {
            addServiceUuid(ParcelUuid(UUID_SERVER))
            addManufacturerData(70, adData)
            setIncludeTxPowerLevel(false)
        }.build()
        LogUtils.v("蓝牙开机", "发送广播mBluetoothAdapter 空 = " + (mBluetoothAdapter == null))
        LogUtils.v("蓝牙开机", "发送广播bluetoothLeAdvertiser 空 = " + (mBluetoothAdapter?.bluetoothLeAdvertiser == null))
        val bluetoothLeAdvertiser: BluetoothLeAdvertiser? =
            mBluetoothAdapter?.bluetoothLeAdvertiser
        // getBluetoothLeAdvertiser yields null when the adapter is missing or Bluetooth is off,
        // and that case reports false.
        if (bluetoothLeAdvertiser == null) {
            LogUtils.e("蓝牙开机", "发送广播失败：BluetoothLeAdvertiser为空")
            mOnStateCallBack?.state(false)
        } else {
            try {
                // No scan response is given. A synchronous exception reports false here; otherwise
                // the result arrives later on rightCallback.
                bluetoothLeAdvertiser.startAdvertising(advertiseSetting, advertiseData, null,
                    rightCallback)
            } catch (e: Exception) {
                LogUtils.e("蓝牙开机", "发送广播异常 = " + e.message)
                mOnStateCallBack?.state(false)
            }
        }
    }

    companion object {
        /**
         * Shared by all instances, and set by the first init that gets a non-null adapter.
         */
        private var mBluetoothAdapter: BluetoothAdapter? = null
        /**
         * This is the service UUID added to every power-on payload.
         */
        private val UUID_SERVER = UUID.fromString("00001812-0000-1000-8000-00805f9b34fb")
    }
}
