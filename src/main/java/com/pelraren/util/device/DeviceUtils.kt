/*
 * Reads device and network facts from Android system services and java.net interfaces: the Wi-Fi
 * and eth0 MAC addresses, connectivity state, the active network's subtype, a local IPv4 address
 * and free memory. The functions are stateless and independent of each other. Most of them catch
 * errors and return null, false or NETWORK_TYPE_UNKNOWN instead of throwing, while getWifiMac and
 * getAvailMemory let exceptions through.
 */
package com.pelraren.util.device

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

import java.net.NetworkInterface
import java.net.SocketException
import java.util.regex.Pattern

/**
 * Description :设备相关
 */
object DeviceUtils {

    /**
     * 获取MAC地址
     */
    @JvmStatic
    fun getWifiMac(context: Context): String? {
        // Uses the application context to get the Wi-Fi service; a missing service or missing
        // connection info yields null.
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val wifiInfo = wifiManager?.connectionInfo
        return wifiInfo?.macAddress
    }

    /**
     * Formats each byte as two lowercase hex digits joined by colons, and negative bytes print as
     * their unsigned value, so bytes 0x0A and 0xFF give "0a:ff".
     */
    private fun convertToMac(mac: ByteArray): String {
        val sb = StringBuilder()
        for (i in mac.indices) {
            val b = mac[i]
            sb.append(String.format("%02x", b))
            if (i != mac.size - 1) {
                sb.append(":")
            }
        }
        return sb.toString()
    }

    @JvmStatic
    fun getMac() : String? {
        var ret: String? = null
        try {
            val enums = NetworkInterface.getNetworkInterfaces()
            while (enums.hasMoreElements()) {
                val netInterface = enums.nextElement()
                val displayName = netInterface.displayName
                // Only an interface whose display name is exactly eth0 counts, and the loop stops
                // at the first one; with no such interface, or after a SocketException, the result
                // is null.
                if (displayName != null && "eth0" == displayName) {
                    // hardwareAddress can be null, in which case the result stays null.
                    val addr = netInterface.hardwareAddress
                    ret = addr?.let { convertToMac(it) }
                    break
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        // Uppercasing turns "0a:ff" into "0A:FF".
        return ret?.uppercase()
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        return try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = connectivityManager?.activeNetworkInfo

            // A null manager and having no active network both give false rather than an error.
            networkInfo?.isConnected == true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }

    }

    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {
        return try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = connectivityManager?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            // isConnected reports that Wi-Fi is connected at this moment.
            networkInfo?.isConnected == true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }


    @JvmStatic
    fun getNetworkTypeConnected(context: Context): Int {
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            connectivityManager?.activeNetworkInfo?.subtype ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
        } catch (e: Throwable) {
            e.printStackTrace()
            TelephonyManager.NETWORK_TYPE_UNKNOWN
        }
    }

    @JvmStatic
    fun getLocalIp(): String? {
        val ipList = arrayListOf<String>()
        try {
            val enums = NetworkInterface.getNetworkInterfaces()
            while (enums.hasMoreElements()) {
                val networkInterface = enums.nextElement()
                val netAddresses = networkInterface.inetAddresses
                while (netAddresses.hasMoreElements()) {
                    val inetAddress = netAddresses.nextElement()
                    // Collects every non-loopback address from all interfaces, IPv6 included; the
                    // IPv4 filter is applied afterwards.
                    if (!inetAddress.isLoopbackAddress) {
                        ipList.add(inetAddress.hostAddress)
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        if (ipList.size > 0) {
            ipList.forEach {
                if (matchIP(it)) {
                    return it
                }
            }
        }
        return null
    }

    @JvmStatic
    fun getAvailMemory(context: Context): Long {// 获取android当前可用内存大小
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        // getMemoryInfo fills mi in place; availMem is in bytes, and dividing by 1024*1024
        // truncates to whole MiB, so 1572864000 bytes becomes 1500.
        am.getMemoryInfo(mi)

        // 将获取的内存大小规格化
        return mi.availMem / (1024 * 1024)
    }

    private fun matchIP(ip: String): Boolean {
        val regex =
            "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(ip)
        return matcher.matches()
    }

}
