/*
 * Reads network and memory facts about the device from Android system services and java.net
 * interfaces. Most getters catch failures and return a default of null, false or 0 instead of
 * throwing. getMac picks its source from AIDLConnectHelper.checkVersionQ(): when that is false it
 * reads the eth0 hardware address and formats it with convertToMac, otherwise it delegates to
 * GmDeviceInfo. getLocalIp collects non-loopback addresses and keeps the first one that matchIP
 * accepts.
 */
package com.pelraren.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.pelraren.device.GmDeviceInfo
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.simpleCatch
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.regex.Pattern

object GmDeviceUtils {
    private const val TAG = "GmDeviceUtils"


    @SuppressLint("HardwareIds")
    fun getWifiMac(context: Context, defaultValue: String? = null): String? {
        return simpleCatch({
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val wifiInfo = wifiManager?.connectionInfo
            wifiInfo?.macAddress //获取mac地址
        }, defaultValue = defaultValue)
    }

    fun getMac(defaultValue: String? = null): String? {
        return simpleCatch({
            val mac = if (!AIDLConnectHelper.checkVersionQ()) {
                var mac: String? = null
                // Looks for the interface whose display name is exactly "eth0"; if there is none,
                // mac stays null.
                val nwi = Collections.list(NetworkInterface.getNetworkInterfaces())
                    .find {
                        ("eth0" == it.displayName)
                    }
                if (nwi != null) {
                    mac = convertToMac(nwi.hardwareAddress)
                }
                mac
            } else {
                GmDeviceInfo.getMacAddress()
            }
            // Upper-cases whichever source answered, so "0a:ff" becomes "0A:FF"; a null result
            // stays null.
            mac?.uppercase()
        }, defaultValue = defaultValue)
    }

    /**
     * 将获取的Mac地址的byte，转化成mac地址。
     */
    internal fun convertToMac(mac: ByteArray): String {
        // Each byte becomes two lowercase hex digits, with a colon between bytes but none after
        // the last, so {0x0A, 0xFF} gives "0a:ff" and an empty array gives "".
        val sb = StringBuilder()
        var i = 0
        while (i <= mac.size - 1) {
            val s = (String.format("%02x", mac[i]) + if (i == mac.size - 1) "" else ":")
            sb.append(s)
            i++
        }
        return sb.toString()
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        try {
            val connectivity = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val info = connectivity?.activeNetworkInfo
            if (info != null) {
                // Returns false when there is no active network or when an error is thrown.
                return info.isConnected
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {
        try {
            val connectivity = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val wifi = connectivity?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            if (wifi != null) {
                // Reports whether the Wi-Fi network is connected.
                return wifi.isConnected
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun getNetworkTypeConnected(context: Context): Int {
        try {
            val connectivity = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val info = connectivity?.activeNetworkInfo
            if (info != null) {
                // Returns the active network's subtype code, or 0 when there is no active network
                // or an error is thrown.
                return info.subtype
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return 0
    }

    @JvmStatic
    fun getLocalIp(): String? {
        val ipAddressList = mutableListOf<String>()
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val nif = en.nextElement()
                val inet = nif.inetAddresses
                while (inet.hasMoreElements()) {
                    val ip = inet.nextElement()
                    // Every address except loopback is collected, IPv6 included; matchIP filters
                    // them later.
                    if (!ip.isLoopbackAddress) {
                        ipAddressList.add(ip.hostAddress)
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        // Returns the first address, in enumeration order, that matches the IPv4 pattern; if only
        // IPv6 addresses are present, the result is null.
        if (ipAddressList.size > 0) {
            for (ip in ipAddressList) {
                if (matchIP(ip)) {
                    return ip
                }
            }
        }
        return null
    }

    @JvmStatic
    fun getAvailMemory(context: Context): Long {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager //获取到activity的管理者
        val mi = ActivityManager.MemoryInfo() //构造一个内存信息对象
        am.getMemoryInfo(mi)
        // availMem is in bytes and integer division turns it into whole MiB, so 3,221,225,472
        // gives 3072.
        return mi.availMem / (1024 * 1024)
    }

    private fun matchIP(ip: String): Boolean {
        val rex =
            "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}" //IP地址的正则表达式
        val p = Pattern.compile(rex)
        val m = p.matcher(ip)
        if (m.matches()) {
            return true
        }
        return false
    }
}
