/*
 * Builds the Bluetooth LE advertise settings, scan settings, scan filters and advertise payloads
 * the phone uses to reach a TV and to send Wi-Fi set-up data. The handshake uses two calls in
 * order: buildAdvertiseDataRequest announces the phone, then buildAdvertiseDataForConnect sends
 * the connect trigger. Both calls carry the same 12-hex-digit phone id from getPhoneId, appended
 * to a UUID prefix, and both split their payload over up to two AdvertiseData objects. The only
 * mutable state in this singleton is the cached phone id and the rolling sequence byte that
 * buildAdvData appends.
 */
package com.pelraren.control.bluetooth

import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.os.Build
import android.os.ParcelUuid
import android.text.TextUtils
import com.pelraren.api.compat.util.LogUtils
import java.util.Locale
import java.util.UUID

object BleConfig {

    /**
     * Keys the sn advertise data in buildAdvData and the scan filter that matches the "PELRAREN"
     * marker.
     */
    const val BLE_NETWORK_MANUFACTURE_ID = 0x013C   //usage: netWork
    /**
     * Keys the TV sn bytes in both handshake advertisements.
     */
    const val BLE_MANU_FEATURE_ID_SN = 0x013B   //usage: get sn

    /**
     * 网络配置界面的uuid
     */
    val UUID_SERVER_NETWORKING = UUID.fromString("00001812-0000-1000-8000-00805f9b34fb")
    val UUID_SERVER = UUID.fromString("0000A000-0000-1000-8000-00805F9B34FB")
    val UUID_CHAR_READ = UUID.fromString("0000A010-0000-1000-8000-00805F9B34FB")
    val UUID_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB")
    val UUID_CHAR_WRITE = UUID.fromString("0000A020-0000-1000-8000-00805F9B34FB")
    /**
     * Lowercase UUID prefix missing its last group, so appending a 12-hex-digit id such as the one
     * from getPhoneId completes a parsable UUID.
     */
    val UUID_PHONE_ID_PREFIX = "0000A030-0000-1000-8000-".lowercase()

    /**
     * 防串机UUID
     */
    val UUID_ADV_REQUEST = ParcelUuid.fromString("0000B001-0000-1000-8000-00805F9B34FB")
    val UUID_ADV_RESPOND = ParcelUuid.fromString("0000B002-0000-1000-8000-00805F9B34FB")
    val UUID_ADV_TRIGGER_CONNECT = ParcelUuid.fromString("0000B003-0000-1000-8000-00805F9B34FB")
    val UUID_ADV_PHONE_ID_PREFIX = "0000B005-0000-1000-8000-".lowercase()

    private const val BLE_MANU_FEATURE_ID = 0x013B

    /**
     * Each lazy value is built on first access and the same instance is reused afterwards.
     */
    val mAdvertiseSettings by lazy { buildAdvertiseSettings() }
    val mAdvertiseSettingsWithTimeout by lazy { buildAdvertiseSettings(10) }
    val mScanFilterList by lazy { scanFilterList() }
    val mPhoneScanSetting by lazy { phoneScanSettings() }

    /**
     * timeout is in seconds and is passed on in milliseconds: 10 becomes 10000, while 0 or a
     * negative value becomes 0, which Android treats as no time limit.
     */
    fun buildAdvertiseSettings(timeout: Int = 0): AdvertiseSettings {
        return AdvertiseSettings.Builder()
            .setConnectable(true)
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
            .setTimeout(if (timeout <= 0) 0 else timeout * 1000)
            .build()
    }

    private fun phoneScanSettings(): ScanSettings {
        return ScanSettings.Builder().apply {
            setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            // Callback type and match mode are only set on API 23 and above; older devices keep
            // the builder defaults.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// Android M及以上（API 23+）
                setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES) // API 23+
                setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
            }
        }.build()
    }

    /**
     * Android reports a scan result when it matches any one filter: either it advertises
     * UUID_ADV_RESPOND, or its manufacturer data under BLE_NETWORK_MANUFACTURE_ID starts with the
     * "PELRAREN" bytes.
     */
    private fun scanFilterList(): List<ScanFilter> {
        return listOf(
            ScanFilter.Builder().setServiceUuid(UUID_ADV_RESPOND).build(),
            ScanFilter.Builder().setManufacturerData(BLE_NETWORK_MANUFACTURE_ID, "PELRAREN".toByteArray()).build()
        )
    }

    /**
     * Empty until the first getPhoneId call, after which it holds the 12-character id that is
     * returned from then on.
     */
    private var cacheSerial = ""

    fun getPhoneId(): String {
        if (cacheSerial.isNotEmpty()) return cacheSerial
        val builder = StringBuilder(Build.FINGERPRINT)
        // The fingerprint is repeated until there are at least 12 characters, so a short
        // fingerprint still yields a full 12-character id.
        while (builder.length < 12) {
            builder.append(Build.FINGERPRINT)
        }
        cacheSerial = if (builder.length > 12) StringBuilder(builder.substring(0, 12)).toString() else builder.toString()
        cacheSerial = dealDeviceId(cacheSerial)
        return cacheSerial
    }

    /**
     * (1)转为小写
     * (2)若ascii值不在有效范围内则 % 48,48对应0的ascii值
     * (3)仍不满足 { 48<=ascii<58 || 97<=ascii<103 } 时循环加10，直到满足
     */
    private fun dealDeviceId(deviceId: String): String {
        val buffer = StringBuffer()
        val dri = deviceId.lowercase(Locale.getDefault()).toCharArray()
        for (c in dri) {
            var ascii = c.code
            // Example: 'g' (103) is out of range, 103 % 48 = 7, and the loop below adds 10 until
            // 57, giving '9'; 'z' (122) gives 26, then 36, 46, 56, which is '8'.
            if (!isValidUUIDChar(ascii)) {
                ascii %= 48
            }
            // Every result lies in 0-9 or a-f, so the id can fill the last 12-hex-digit group of a
            // UUID.
            while (!isValidUUIDChar(ascii)) {
                ascii += 10
            }
            buffer.append(ascii.toChar())
        }
        return buffer.toString()
    }

    private fun isValidUUIDChar(ascii: Int): Boolean {
        return 97 <= ascii && ascii < 103 || 48 <= ascii && ascii < 58
    }

    /**
     * Returns null for a null or empty sn; otherwise the manufacturer data is a 3-byte header, the
     * sn bytes, then one sequence byte.
     */
    fun buildAdvData(sn:String?):AdvertiseData?{
        if (TextUtils.isEmpty(sn)){
            LogUtils.eTag("error: sn is empty!!!")
            return  null
        }
        val builder = AdvertiseData.Builder()
        var snHeaderPrefix = byteArrayOf(0x58, 0x47, 0x01)
        var array = sn?:""
        var arrays = array.toByteArray()
        // A 12-character ASCII sn gives 3 + 12 + 1 = 16 bytes.
        val snBytes = ByteArray(3 + arrays.size + 1)
        System.arraycopy(snHeaderPrefix, 0, snBytes, 0, 3)
        System.arraycopy(arrays, 0, snBytes, 3, arrays.size)
        /*bleSeq,value=1~254,overflow then start from 1*/
        snBytes[snBytes.size-1]= bleSeq++
        if ((bleSeq.toInt() and 0xFF) == 255) bleSeq = 1
        // Because bleSeq is a signed Byte, it runs 1..127, then -128..-2 (0x80..0xFE unsigned);
        // the increment that yields 0xFF triggers the reset, so 254 values cycle.
        builder.addManufacturerData(BLE_NETWORK_MANUFACTURE_ID, snBytes)
        return builder.build()
    }

    /** seq appended to the sn advertise data,
     * value=1~254,overflow then start from 1*/
    private var bleSeq : Byte = 1

    /**
     * Manufacture data 构造 以 0x00-0x46-0x000 开头
     * @param mac 蓝牙mac地址
     * @return  构造成功返回对应的广播数据，失败返回null
     */
    fun buildOpenData(mac: String): AdvertiseData? {
        if (TextUtils.isEmpty(mac)){
            LogUtils.v("蓝牙开机mac地址空")
            return null
        }
        /**
         * data 构造为一个固定的的 SC = 00-46-0x000-MAC
         */
        val advertiseData = ByteArray(16)
        // Bytes 1-6 are placeholders for the MAC; bytes 7-15 are fixed and the try block writes
        // the same values again.
        advertiseData[0] = 0x00.toByte()
        advertiseData[1] = 0x46.toByte()
        advertiseData[2] = 0x0.toByte()
        advertiseData[3] = 0x0.toByte()
        advertiseData[4] = 0x50.toByte()
        advertiseData[5] = 0x13.toByte()
        advertiseData[6] = 0x95.toByte()
        advertiseData[7] = 0xFF.toByte()
        advertiseData[8] = 0xFF.toByte()
        advertiseData[9] = 0xFF.toByte()
        //最后6个byte为字符
        advertiseData[10] = 0x32.toByte()
        advertiseData[11] = 0x43.toByte()
        advertiseData[12] = 0x52.toByte()
        advertiseData[13] = 0x4B.toByte()
        advertiseData[14] = 0x54.toByte()
        advertiseData[15] = 0x4D.toByte()

        try {
            val macs = mac.split(":").toTypedArray()
            var j = 1
            // The MAC parts are written in reverse: "AA:BB:CC:DD:EE:FF" puts 0xFF in byte 1 and
            // 0xAA in byte 6.
            for (i in macs.indices.reversed()) {
                advertiseData[j++] = macs[i].toInt(16).toByte()
            }
            advertiseData[7] = 0xff.toByte()
            advertiseData[8] = 0xff.toByte()
            advertiseData[9] = 0xff.toByte()
            advertiseData[10] = 0x32.toByte()
            advertiseData[11] = 0x43.toByte()
            advertiseData[12] = 0x52.toByte()
            advertiseData[13] = 0x4b.toByte()
            advertiseData[14] = 0x54.toByte()
            advertiseData[15] = 0x4D.toByte()
        }catch (ex: Exception){
            LogUtils.v("蓝牙开机","构造广播数据Exception = ${ex.message}")
            ex.printStackTrace()
        }
        return AdvertiseData.Builder().run {
            addServiceUuid(ParcelUuid(UUID_SERVER_NETWORKING))
            addManufacturerData(0x46, advertiseData)
            setIncludeTxPowerLevel(false)
            build()
        }
    }

    /**构建第一步advertise数据，用来广播自己，表明手机已准备好连接：
     * (1)不包含设备名
     * (2)自己的phoneId（有效时）
     * (3)tv的sn码（有效时）
     * -----*/
    fun buildAdvertiseDataRequest(phoneId: String,snOfTv:String?): Array<AdvertiseData?> {
        // Cases: with both ids valid, slot 0 holds the request and phone-id UUIDs and slot 1 the
        // sn; with only sn valid, slot 0 holds the request UUID plus sn and slot 1 is null; with
        // only phoneId valid, slot 1 is null.
        val nullableAdvData = arrayOfNulls<AdvertiseData>(2)
        var builder = AdvertiseData.Builder().apply {
            setIncludeDeviceName(false)// 是否包含设备名
            addServiceUuid(UUID_ADV_REQUEST)
        }
        var index = 0
        if (isValidTvOrPhoneId(phoneId)) {
            builder.addServiceUuid(ParcelUuid.fromString(UUID_ADV_PHONE_ID_PREFIX + phoneId))
            nullableAdvData[index++] = builder.build()
            builder = AdvertiseData.Builder()
        }
        if (isValidTvOrPhoneId(snOfTv)){
            val bytes = snOfTv!!.toByteArray()
            builder.addManufacturerData(BLE_MANU_FEATURE_ID_SN, bytes)
            nullableAdvData[index] = builder.build()
        }
        // When neither id is valid, slot 0 still carries the bare request UUID, so at least one
        // advertisement is always returned.
        if (nullableAdvData[0] == null) {
            nullableAdvData[0] = builder.build()
        }
        return nullableAdvData
    }

    /**发送连接token，触发连接，第二步的配对数据，自己的phoneId要一致，另外加上tv的sn码;
     *  -----配合第一步，第一步发现这个手机已准备就绪后，开始发送第二步的广播*/
    @Throws(Exception::class)
    fun buildAdvertiseDataForConnect(phoneId: String, snOfTv: String): Array<AdvertiseData?> {
        LogUtils.dTag("BleManagerBluetooth", "buildAdvertiseDataForConnect() phoneId=$phoneId, snOfTv=$snOfTv")
        // Unlike the request step, both ids are required here, so both slots are always filled
        // when no exception is thrown.
        if (!isValidTvOrPhoneId(phoneId)) throw Exception("phoneId's len must be 12")
        if (!isValidTvOrPhoneId(snOfTv)) throw Exception("snOfTv must have a valid one! (length must be 12)")
        val nullableAdvData = arrayOfNulls<AdvertiseData>(2)
        var builder = AdvertiseData.Builder().apply {
            addServiceUuid(UUID_ADV_TRIGGER_CONNECT)
            addServiceUuid(ParcelUuid.fromString(UUID_ADV_PHONE_ID_PREFIX + phoneId))
        }
        nullableAdvData[0] = builder.build()
        builder = AdvertiseData.Builder()
        val bytes = snOfTv.toByteArray()
            builder.addManufacturerData(BLE_MANU_FEATURE_ID_SN, bytes)
        nullableAdvData[1] = builder.build()
        return nullableAdvData
    }

    private fun isValidTvOrPhoneId(id: String?):Boolean{
        // Only null, empty and length are checked; a 12-character id with non-hex characters
        // passes this check.
        id?:return false
        if (!TextUtils.isEmpty(id)&&id.length==12){
            return true
        }
        return false
    }

    /**
     * Layout: three length bytes, then ssid, password, encryption and the "*PelraRen*" end marker.
     * Example: "Home", "12345678", "WPA" gives [4, 8, 3] followed by 25 data bytes, 28 bytes in
     * all.
     */
    fun createWifiNameAndPasswordByteArray(ssid:String, password:String, encryption:String):ByteArray{
        val end = "*PelraRen*"
        val data = ssid+password+encryption+end
        val bytesData = data.toByteArray()
        val wifiNameAndPasswordByteArray = ByteArray(3 + bytesData.size)

        // The ssid length counts encoded bytes, while the password and encryption lengths below
        // count characters; each length is cut to one byte by toByte.
        val ssidByteArrayLength = ssid.toByteArray().size.toByte()

        wifiNameAndPasswordByteArray[0] = ssidByteArrayLength
        wifiNameAndPasswordByteArray[1] = password.length.toByte()
        wifiNameAndPasswordByteArray[2] = encryption.length.toByte()
        System.arraycopy(bytesData, 0, wifiNameAndPasswordByteArray, 3, bytesData.size)
        
        LogUtils.dTag("WIFI-NET-TRACE", "payload创建完成: ssid=$ssid, ssidByteLength=${ssidByteArrayLength.toInt() and 0xff}, passwordLength=${password.length}, encryption=$encryption, payloadLength=${wifiNameAndPasswordByteArray.size}, payloadHash=${wifiNameAndPasswordByteArray.contentHashCode()}")
        
        return wifiNameAndPasswordByteArray
    }
    /** The maker data that marks a network set-up packet; BleManager.advertiseBySegment sizes its data to it. */
    val NETWORKING_PREFIX = "PELRAREN".toByteArray()

    /**
     * Puts the set-up payload in the service data of UUID_SERVER_NETWORKING and marks the packet
     * with NETWORKING_PREFIX under manufacturer id 0x310C, which differs from the id the scan
     * filter looks for.
     */
    fun buildNetworkingAdvertiseData(serviceData: ByteArray): AdvertiseData {
        // 存储网络配置的serviceData
        val advertiseData = AdvertiseData.Builder()
        advertiseData.addServiceUuid(ParcelUuid(UUID_SERVER_NETWORKING))
        advertiseData.addServiceData(ParcelUuid(UUID_SERVER_NETWORKING),serviceData)
        // 厂商数据：以“PELRAREN”作为标识
        advertiseData.addManufacturerData(0x310C, NETWORKING_PREFIX)
        advertiseData.setIncludeTxPowerLevel(false)

        return advertiseData.build()
    }
}
