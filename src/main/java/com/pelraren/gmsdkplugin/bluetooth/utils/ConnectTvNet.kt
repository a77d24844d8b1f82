/*
 * Sends a TV its Wi-Fi credentials, a finish command or a power-on packet through Bluetooth LE
 * advertisements, without opening a connection. coverSsidPass packs the credentials into a
 * length-prefixed buffer, and sendBuf hands that buffer to a pool thread. On that thread
 * sendCmdToTv cuts the buffer into indexed chunks and advertises one round at a time through
 * startRightAdv, sleeping between rounds. The isSendFinishCmd flag, set by the public send methods
 * before they call sendBuf, decides whether the buffer is chunked or sent as a finish message. The
 * adapter lives in the companion, so all instances share the adapter set most recently, and
 * rightCallback passes advertising results to the stored OnStateCallBack.
 */
package com.pelraren.gmsdkplugin.bluetooth.utils

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiConfiguration.KeyMgmt
import android.net.wifi.WifiManager
import android.os.ParcelUuid
import android.text.TextUtils
import android.util.Log

import com.pelraren.gmsdkplugin.callback.OnStateCallBack
import com.pelraren.gmsdkplugin.moduletool.utils.AllUtils
import com.pelraren.gmsdkplugin.utils.LogUtil
import com.pelraren.frame.base.utils.ThreadPoolManager
import com.pelraren.gmsdkplugin.bluetooth.utils.BluetoothUtilsKt.checkBluetoothIsNotEnable
import com.pelraren.gmsdkplugin.bluetooth.utils.BluetoothUtilsKt.initBluetoothAndOpenBluetooth

import java.sql.DriverManager
import java.util.UUID

class ConnectTvNet(private val mActivity: Activity) {
    /**
     * Chooses the path in sendBuf: false sends chunked data and true sends the finish message. The
     * flag is read on the worker thread when the queued task runs, not at the moment sendBuf is
     * called.
     */
    private var isSendFinishCmd = false
    /**
     * Gets true or false from rightCallback each time an advertisement starts or fails.
     * startOpenTv also sends false when the MAC cannot be parsed. The field stays null until
     * startOpenTv or the three-argument sendWifiPasswordToTv sets it.
     */
    private var mOnStateCallBack: OnStateCallBack? = null

    init {
        init()
    }

    private fun init() {
        // The adapter is stored in the shared companion field, so constructing another instance
        // replaces the adapter that every instance uses.
        mBluetoothAdapter = initBluetoothAndOpenBluetooth(mActivity)
    }

    /**
     * Returns null if any argument is null; sendBuf then logs the null buffer and sends nothing.
     */
    private fun coverSsidPass(ssid: String?, pass: String?, encryption: String?): ByteArray? {
        if (encryption == null || ssid == null || pass == null) {
            LogUtil.i(TAG, "encryption == null or ssid == null")
            return null
        }
        LogUtil.i(TAG, "ssid:----------------$ssid,password:***,encryption:$encryption")
        val ssidBytes = ssid.toByteArray()
        val passBytes = pass.toByteArray()
        val encryptionbytes = encryption.toByteArray()
        // The three strings are joined and then encoded once, which gives the same bytes as
        // joining their three arrays. The body therefore matches the header lengths, and the
        // arraycopy below fills ret exactly from index 3 to the end.
        var data = ssid + pass + encryption
        data += "*PelraRen*"
        LogUtil.e(TAG, "coverSsidPass  date length: ${data.length}")
        val businessDataBytes = strToByteArray("*PelraRen*") //结束标识
        val businessDataByteLen = businessDataBytes!!.size

        // 头部3个字节依次为 ssid、密码、加密方式的长度，其后为数据和结束标识
        val contentLen = ssidBytes.size + passBytes.size + encryptionbytes.size + businessDataByteLen + 3
        val ret = ByteArray(contentLen)
        val dataBytes = data.toByteArray()

        // Only the low byte of each length is written, so a 300-byte field is recorded as 44.
        ret[0] = intToByte(ssidBytes.size)
        ret[1] = intToByte(passBytes.size)
        ret[2] = intToByte(encryptionbytes.size)
        System.arraycopy(dataBytes, 0, ret, 3, dataBytes.size)
        for (i in 0 until 3) {
            LogUtil.i(TAG, "i:" + i + ";value:" + ret[i])
        }
        return ret
    }

    /**
     * 当TV切换到工作状态的时候只需要发送固定的CMD字符串就可以
     */
    private fun covertFinishMsg(): ByteArray {
        // The result is 13 bytes: byte 0 holds the message length 10, bytes 1 and 2 stay zero, and
        // bytes 3 to 12 hold the message text.
        val dataBytes = CONNECT_TV_SUCCESS_MSG.toByteArray()
        val dataByteLen = dataBytes.size
        val contentLen = dataByteLen + 3
        val ret = ByteArray(contentLen)
        val finishBytes = CONNECT_TV_SUCCESS_MSG.toByteArray()
        val finishByteLenByte = intToByte(dataByteLen)


        // 按 固定规则
        ret[0] = finishByteLenByte //真实数据 长度
        System.arraycopy(finishBytes, 0, ret, 3, finishBytes.size) //真实数据
        for (i in 0 until contentLen) {
            LogUtil.i(TAG, "i:" + i + ";value:" + ret[i])
        }
        return ret
    }

    /**
     * Returns the lowest 8 bits of num as a signed byte, so 200 gives -56 and 256 gives 0.
     */
    private fun intToByte(num: Int): Byte {
        val b = byteArrayOf(
            (num and 0xFF).toByte(),
            (num shr 8 and 0xFF).toByte(),
            (num shr 16 and 0xFF).toByte(),
            (num shr 24 and 0xFF).toByte()
        )
        LogUtil.i(TAG, "b[0]" + b[0])
        return b[0]
    }

    /**
     * Kotlin's toByteArray encodes as UTF-8 by default; a null input gives a null result.
     */
    private fun strToByteArray(str: String?): ByteArray? {
        return str?.toByteArray()
    }

    /**
     * Every advertisement this class starts uses this one callback object, so
     * stopAdvertising(rightCallback) stops whichever one is running. onStartSuccess fires once per
     * started round, so a multi-round send reports true several times.
     */
    private var rightCallback: AdvertiseCallback? = object : AdvertiseCallback() {
        override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
            LogUtil.d(TAG, "BLE rightCallback added successfully")
            DriverManager.println("1. rightCallback success")
            if (mOnStateCallBack != null) {
                mOnStateCallBack!!.state(true)
            }
        }

        // errorCode is one of the AdvertiseCallback ADVERTISE_FAILED_ constants, such as data too
        // large or too many advertisers.
        override fun onStartFailure(errorCode: Int) {
            if (mOnStateCallBack != null) {
                mOnStateCallBack!!.state(false)
            }
            LogUtil.e(TAG, "Failed to add rightCallback advertisement, reason: $errorCode")
        }
    }

    /**
     * 发送数据
     */
    fun sendBuf(buf: ByteArray?) {
        // A null buffer comes from coverSsidPass when one of its inputs was null.
        if (buf == null) {
            LogUtil.i(TAG, "send buf date is null")
               return
        }
        val bufSize = buf.size
        // The work runs off the caller's thread because both paths block in Thread.sleep for
        // several seconds.
        ThreadPoolManager.getThreadPoolProxy().execute(Runnable {
            if (isSendFinishCmd) {
                try {
                    val mBluetoothLeAdvertiser =
                        mBluetoothAdapter!!.bluetoothLeAdvertiser
                    // Stops any advertisement still running under rightCallback before the finish
                    // message is advertised with the same callback.
                    mBluetoothLeAdvertiser.stopAdvertising(rightCallback)
                    Log.d(TAG, "send finish sleep 111 for mstar.bt.driver null")
                    Thread.sleep((2 * 1000).toLong())
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                Log.d(TAG, "send finish sleep 2222 for mstar.bt.driver null")
                // The finish message is advertised twice, 2 seconds apart, with the earlier
                // advertisement stopped in between. This path takes about 4 seconds.
                sendFinish(buf)
                try {
                    Thread.sleep((2 * 1000).toLong())
                    mBluetoothAdapter?.bluetoothLeAdvertiser?.stopAdvertising(rightCallback)
                    sendFinish(buf)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            } else {
                sendCmdToTv(bufSize, buf)
            }
        })
    }

    /**
     * This method blocks and is called only from the pool task in sendBuf.
     */
    private fun sendCmdToTv(bufSize: Int, buf: ByteArray) {
        //发数据
        var ret: ByteArray
        var index: Byte
        var numSend = 0
        var numCmd = 0
        LogUtil.e(TAG, "numSend:sendCmdToTv>>>>>>>>>>>>>>>>>>>>>>0，bufSize:$bufSize")
        // 每轮广播一次：主包为 序号 + 10个字节数据，扫描响应包为 序号 + 13个字节数据
        while (numSend < bufSize) {
            ret = ByteArray(11)
            // The index counts every packet, primary and scan response alike. Because it is stored
            // in one byte, it wraps after 255.
            index = numCmd++.toByte()
            ret[0] = intToByte(index.toInt())
            // A short final chunk leaves the rest of the 11-byte array as zero padding; the
            // 14-byte scan response below behaves the same way.
            if (bufSize - numSend < 10) {
                System.arraycopy(buf, numSend, ret, 1, bufSize - numSend)
                numSend = bufSize
            } else {
                System.arraycopy(buf, numSend, ret, 1, 10)
                numSend += 10
            }
            LogUtil.e(TAG, "11 numSend:$numSend，bufSize:$bufSize")
            var ret2: ByteArray? = null
            // A scan response is built only when data remains after the primary chunk. Otherwise
            // ret2 stays null and startRightAdv advertises without a scan response.
            if (numSend < bufSize) {
                ret2 = ByteArray(14)
                index = numCmd++.toByte()
                ret2[0] = intToByte(index.toInt())
                if (bufSize - numSend < 13) {
                    System.arraycopy(buf, numSend, ret2, 1, bufSize - numSend)
                    numSend = bufSize
                } else {
                    System.arraycopy(buf, numSend, ret2, 1, 13)
                    numSend += 13
                }
            }

            // start advertising
            LogUtil.e(TAG, "----------------------------账号before startRightAdv:$numCmd")
            LogUtil.e("ConnectTvNet", "numSend:$numSend，bufSize:$bufSize")
            // Trace for the 26-byte example: round one sends index 0 with bytes 0 to 9 and index 1
            // with bytes 10 to 22. Round two sends index 2 with bytes 23 to 25 and no scan
            // response.
            startRightAdv(ret, ret2, TIME_OUT)
            try {
                Log.d(TAG, "sleep 111 for mstar.bt.driver null")
                // Waits 3 seconds past the advertising timeout so each round has expired before
                // the next one starts with the same callback. With TIME_OUT 6, each round takes
                // about 9 seconds.
                Thread.sleep(((TIME_OUT + 3) * 1000).toLong())
                Log.d(TAG, "sleep 2222 for mstar.bt.driver null")
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        LogUtil.d(TAG, "numSend:sendCmdToTv>>>>>>>>>>>>>>>>>>>>>> send end!")
    }

    /**
     * The primary packet carries a single zero byte as its service data, and the whole finish
     * buffer goes into the scan response.
     */
    private fun sendFinish(buf: ByteArray) {
        LogUtil.e(TAG, "sendFinish=======================================================")
        val ret2 = buf

        val ret1 = ByteArray(1)
        startRightAdv(ret1, ret2, TIME_OUT)
    }

    /**
     * 开启广播数据
     */
    fun startRightAdv(cmdBuf: ByteArray, serviceData: ByteArray?, timeOut: Int) {
        LogUtil.e(TAG, "startRightAdv")
        // timeOut is given in seconds and converted here to the milliseconds the builder expects.
        val settings =
            AdvertiseSettings.Builder().setConnectable(true).setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH) // The transmission power level for the advertising.
                .setTimeout(timeOut * 1000)
                .build()

        // primary advertiser
        val primaryData: AdvertiseData
        val builderTemp = AdvertiseData.Builder()
        builderTemp.addServiceUuid(ParcelUuid(UUID_SERVER))
        // The primary packet, and the scan response below, each carry the same service UUID and
        // manufacturer id 0x310C with the MANUFACTURER text. cmdBuf becomes the primary service
        // data.
        builderTemp.addManufacturerData(0x310C, strToByteArray(MANUFACTURER))
        // 业务数据
        builderTemp.addServiceData(ParcelUuid(UUID_SERVER), cmdBuf)
        builderTemp.setIncludeTxPowerLevel(false)
        primaryData = builderTemp.build()
        val mBluetoothLeAdvertiser =
            mBluetoothAdapter?.bluetoothLeAdvertiser
        if (serviceData == null) {
            // If no advertiser is available, nothing is started and rightCallback is never called,
            // so the stored callback gets no result.
            if (mBluetoothLeAdvertiser != null) {
                mBluetoothLeAdvertiser.startAdvertising(settings, primaryData, null, rightCallback)
            }
            LogUtil.e("   *************************   ")
        } else {
            val dataTemp =
                AdvertiseData.Builder().addServiceUuid(ParcelUuid(UUID_SERVER)).addServiceData(
                    ParcelUuid(UUID_SERVER),
                    serviceData
                )
                    .addManufacturerData(0x310C, strToByteArray(MANUFACTURER))
                    .setIncludeTxPowerLevel(false).build()
            if (mBluetoothLeAdvertiser != null) {
                mBluetoothLeAdvertiser.startAdvertising(settings, primaryData, dataTemp, rightCallback)
            }
            LogUtil.e(TAG, "startRightAdv======================================")
        }
    }

    /**
     * 开启广播数据
     * 开机包：厂商数据第1~6个字节为倒序的MAC地址，其余为固定值
     */
    fun startOpenTv(mac: String, callBack: OnStateCallBack?) {
        mOnStateCallBack = callBack
        LogUtil.e(TAG, "startRightAdv mac:$mac")
        // Bytes 1 to 6 are overwritten below with the MAC; the other bytes keep the fixed values
        // shown.
        val cmdBuf = byteArrayOf(
            0x00,
            0x46,
            0x00,
            0x00,
            0x50,
            0x13,
            0x95.toByte(),
            0xFF.toByte(),
            0xFF.toByte(),
            0xFF.toByte(),
            0x32,
            0x43,
            0x52,
            0x4B,
            0x54,
            0x4D
        )
        try {
            // Parts are written in reverse order from byte 1, so AA:BB:CC:DD:EE:FF becomes FF, EE,
            // DD, CC, BB, AA in bytes 1 to 6.
            val macSplit = mac.split(":")
            val byteMac = ByteArray(macSplit.size)
            var j = 1
            for (i in macSplit.indices.reversed()) {
                // A part that is not hex throws NumberFormatException. A MAC with more than 15
                // parts runs past the 16-byte array. Both cases land in the catch, which reports
                // false and sends nothing.
                val value = Integer.parseInt(macSplit[i], 16)
                cmdBuf[j] = value.toByte()
                LogUtil.w("  蓝牙开机 ", "  i: " + i + "   item " + cmdBuf[j])
                j++
            }
            // Bytes 7 to 15 are rewritten with their starting values, so a MAC with seven to
            // fifteen parts leaves none of its extra bytes in the packet.
            cmdBuf[7] = 0xFF.toByte()
            cmdBuf[8] = 0xFF.toByte()
            cmdBuf[9] = 0xFF.toByte()
            cmdBuf[10] = 0x32.toByte()
            cmdBuf[11] = 0x43.toByte()
            cmdBuf[12] = 0x52.toByte()
            cmdBuf[13] = 0x4B.toByte()
            cmdBuf[14] = 0x54.toByte()
            cmdBuf[15] = 0x4D.toByte()
            LogUtil.w("  蓝牙开机 ", "bytes: $cmdBuf")
        } catch (e: Exception) {
            e.printStackTrace()
            mOnStateCallBack?.state(false)
            return
        }
        // Unlike startRightAdv, this timeout is fixed at 6000 ms and does not follow TIME_OUT.
        val settings =
            AdvertiseSettings.Builder().setConnectable(true).setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH) // The transmission power level for the advertising.
                .setTimeout(6000).build()

        // primary advertiser
        val primaryData: AdvertiseData
        val builderTemp = AdvertiseData.Builder()
        builderTemp.addServiceUuid(ParcelUuid(UUID_SERVER))
        // The power-on packet uses manufacturer id 0x0046 and has no service data and no scan
        // response.
        builderTemp.addManufacturerData(0x0046, cmdBuf)
        builderTemp.setIncludeTxPowerLevel(false)
        primaryData = builderTemp.build()
        val mBluetoothLeAdvertiser =
            mBluetoothAdapter?.bluetoothLeAdvertiser
        if (mBluetoothLeAdvertiser != null) {
            mBluetoothLeAdvertiser.startAdvertising(settings, primaryData, null, rightCallback)
        }
        LogUtil.w(TAG, "startRightAdv======================================")
    }

    /**
     * 利用Ble发送wifi信息到TV
     */
    fun sendWifiPasswordToTv(ssids: String, password: String?) {
        // Returns without sending anything when checkBluetoothIsNotEnable reports that Bluetooth
        // is off.
        if (checkBluetoothIsNotEnable(mBluetoothAdapter, mActivity)) {
            return
        }
        var ssid = ssids
        var pass = password
        var encryption = getWifiEncryption()
        // An empty or null password forces the encryption to SECURITY_NONE, whatever the current
        // network reports.
        if (TextUtils.isEmpty(pass)) {
            pass = ""
            encryption = SECURITY_NONE
        }
        // Cleared before sendBuf so that a flag left set by an earlier finish command does not
        // send the credentials down the finish path.
        isSendFinishCmd = false
        LogUtil.d(TAG, " SSID: $ssid   password: ***")
        if (!TextUtils.isEmpty(ssid)) {
            // Strips one pair of surrounding quotes, so "Home" becomes Home. The length check
            // keeps a lone quote from reaching substring(1, 0), which would throw.
            if (ssid.length > 1 && ssid.startsWith(PRE) && ssid.endsWith(PRE)) {
                ssid = ssid.substring(1, ssid.length - 1)
            }
        }
        LogUtil.e(
            TAG,
            "------------------ SSID: $ssid   password: ***  getWifiEncryption(): $encryption  deviceName: " + BluetoothAdapter.getDefaultAdapter().name
        )
        // The encryption code is sent as its decimal text, so SECURITY_PSK becomes the
        // one-character string 2.
        val date = coverSsidPass(ssid, pass, encryption.toString() + "")
        sendBuf(date)
    }

    /**
     * 利用Ble发送wifi信息到TV
     */
    fun sendWifiPasswordToTv(ssids: String, password: String?, callBack: OnStateCallBack?) {
        // Works like the two-argument overload but also stores callBack for advertising results.
        // The two-argument form keeps whatever callback was set before.
        if (checkBluetoothIsNotEnable(mBluetoothAdapter, mActivity)) {
            return
        }
        var ssid = ssids
        var pass = password
        var encryption = getWifiEncryption()
        if (TextUtils.isEmpty(pass)) {
            pass = ""
            encryption = SECURITY_NONE
        }
        isSendFinishCmd = false
        mOnStateCallBack = callBack
        LogUtil.d(TAG, " SSID: $ssid   password: ***")
        if (!TextUtils.isEmpty(ssid)) {
            if (ssid.length > 1 && ssid.startsWith(PRE) && ssid.endsWith(PRE)) {
                ssid = ssid.substring(1, ssid.length - 1)
            }
        }
        LogUtil.e(
            TAG,
            "------------------ SSID: $ssid   password: ***  getWifiEncryption(): $encryption  deviceName: " + BluetoothAdapter.getDefaultAdapter().name
        )
        val date = coverSsidPass(ssid, pass, encryption.toString() + "")
        sendBuf(date)
    }

    /**
     * 当TV连Wi-Fi成功，发送结束命令
     */
    fun sendConnectTvSuccessCmd() {
        if (checkBluetoothIsNotEnable(mBluetoothAdapter, mActivity)) {
            return
        }
        LogUtil.d(TAG, " ControlTvUtils  sendConnectTvSuccessCmd  SSID:sendConnectTvSuccessCmd")
        // Set before sendBuf so that the queued task takes the finish path.
        isSendFinishCmd = true
        val date = covertFinishMsg()
        sendBuf(date)
    }

    companion object {
        const val CONNECT_TV_SUCCESS_MSG = "XGI-FINISH"

        private const val TAG = "SmartConnect"

        const val PRE = "\""
        private val UUID_SERVER = UUID.fromString("00001812-0000-1000-8000-00805f9b34fb")
        /**
         * Shared by all instances; set in init and read by every advertising method.
         */
        private var mBluetoothAdapter: BluetoothAdapter? = null
        private const val MANUFACTURER = "PELRAREN"
        private const val SECURITY_NONE = 0
        private const val SECURITY_WEP = 1
        private const val SECURITY_PSK = 2
        private const val SECURITY_EAP = 3
        private const val SECURITY_AP = 5
        /**
         * A mutable static field. Changing it alters both the advertising timeout in seconds and
         * the sleep between rounds in sendCmdToTv.
         */
        @JvmField
        var TIME_OUT = 6 // TIME OUT For BLE

        /**
         * Finds the configured network that matches the current connection by both unquoted SSID
         * and networkId, and returns its security code. If the manager, the list or a match is
         * missing, it returns SECURITY_PSK.
         */
        @JvmStatic
        fun getWifiEncryption(): Int {
            val wifiManager =
                AllUtils.mContext.applicationContext.getSystemService(
                    Context.WIFI_SERVICE
                ) as WifiManager?
            val wifiInfo = wifiManager?.connectionInfo
            var list: List<WifiConfiguration?>? = null
            if (wifiManager != null) {
                list = wifiManager.configuredNetworks
            }
            if (list != null) {
                for (i in list.indices) {
                    // 遍历搜索到的wifi并按wifi名称进行比较
                    val iSSID =
                        list[i]!!.SSID.replace("\"", "")
                    val SSID = wifiInfo!!.ssid.replace("\"", "")
                    LogUtil.d(TAG, "getWifiEncryption: $SSID")
                    val type =
                        getSecurity(list[i]!!)
                    if (SSID == iSSID && wifiInfo.networkId == list[i]!!.networkId) {
                        LogUtil.e(TAG, "getWifiEncryption 获取到wifi类型: type: $type")
                        return type
                    }
                }
            }
            LogUtil.e(TAG, "getWifiEncryption 没有获取到wifi类型: ")
            return SECURITY_PSK
        }

        /**
         * Checks in a fixed order: WPA_PSK wins over EAP or 802.1X. A WEP key in slot 0 counts
         * only when neither is allowed, and anything else gives SECURITY_NONE.
         */
        @JvmStatic
        fun getSecurity(config: WifiConfiguration): Int {
            if (config.allowedKeyManagement[KeyMgmt.WPA_PSK]) {
                return SECURITY_PSK
            }
            if (config.allowedKeyManagement[KeyMgmt.WPA_EAP] || config.allowedKeyManagement[KeyMgmt.IEEE8021X]) {
                return SECURITY_EAP
            }
            return if (config.wepKeys[0] != null) SECURITY_WEP else SECURITY_NONE
        }
    }
}
