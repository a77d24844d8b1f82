/*
 * Answers connectivity questions through the system ConnectivityManager and WifiManager services
 * and lists local interface addresses. The Wi-Fi and network-type queries catch any Throwable and
 * fall back to false or NETWORK_TYPE_UNKNOWN. Hotspot state and Wi-Fi standard are read by
 * reflection on framework methods instead of direct calls. getLocalIp relies on the private
 * matchIP filter to pick an IPv4 address from everything it collects.
 */
package com.pelraren.utils.net

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import java.lang.reflect.Method
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.regex.Matcher
import java.util.regex.Pattern

object NetWorkUtils {

    /**
     * Compared with the result of ScanResult.getWifiStandard; it mirrors the platform constant of
     * the same name in ScanResult.
     */
    private const val WIFI_STANDARD_11AX = 6

    /**
     * Returns true only when a context is given, the connectivity service is present, an active
     * network exists and it reports isAvailable; any missing piece yields false.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val info = manager.activeNetworkInfo ?: return false
        if (info.isAvailable) {
            return true
        }
        return false
    }

    /**
     * 通过反射查询Wifi热点是否开启
     */
    fun isWifiApEnabled(context: Context): Boolean {
        try {
            val manager =
                context.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            // getMethod finds only public methods; if none is found the NoSuchMethodException is
            // caught below and false is returned.
            val method: Method? = manager?.javaClass?.getMethod("isWifiApEnabled")
            method?.isAccessible = true
            // A null or non-Boolean result falls through the elvis to false.
            return method?.invoke(manager) as? Boolean ?: return false
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
        return false
    }

    /**
     * Finds the scan result whose BSSID equals the connected network's BSSID and asks it for its
     * standard by reflection; no match, no scan results or a non-Int result all give false.
     */
    fun isWifi6(context: Context): Boolean {
        try {
            val manager = context.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                    ?: return false
            val info = manager.connectionInfo ?: return false
            val scanResults = manager.scanResults
            // Uses the last scan results held by the service, so an access point absent from them
            // yields false even while connected.
            val scanResult = scanResults?.firstOrNull { it.BSSID == info.bssid }
            val method =
                scanResult?.javaClass?.getMethod("getWifiStandard") ?: return false
            method.isAccessible = true
            val standard = method.invoke(scanResult) as? Int ?: return false
            method.isAccessible = false
            return WIFI_STANDARD_11AX == standard
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Asks for the Wi-Fi network specifically rather than the active one, so the answer does not
     * depend on which network carries traffic.
     */
    fun isWifiConnected(context: Context): Boolean {
        try {
            val manager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val info = manager?.getNetworkInfo(ConnectivityManager.TYPE_WIFI) ?: return false
            // This checks that Wi-Fi is connected, so it is false before association.
            return info.isConnected
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns the active network's subtype, which for mobile networks is a TelephonyManager
     * NETWORK_TYPE value; with no active network or on failure it returns NETWORK_TYPE_UNKNOWN.
     */
    fun getNetworkTypeConnected(context: Context): Int {
        try {
            val manager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val info = manager?.activeNetworkInfo ?: return TelephonyManager.NETWORK_TYPE_UNKNOWN
            return info.subtype
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return TelephonyManager.NETWORK_TYPE_UNKNOWN
    }

    @SuppressLint("NewApi")
    fun getLocalIp(): String? {
        val ipList: MutableList<String> = ArrayList()
        try {
            val enumeration: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            while (enumeration.hasMoreElements()) {
                val nif = enumeration.nextElement()
                val inetAddressEnumeration: Enumeration<InetAddress> = nif.inetAddresses
                while (inetAddressEnumeration.hasMoreElements()) {
                    val inetAddress = inetAddressEnumeration.nextElement()
                    if (!inetAddress.isLoopbackAddress) {
                        ipList.add(inetAddress.hostAddress)
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        if (ipList.size > 0) {
            for (ip in ipList) {
                if (matchIP(ip)) {
                    return ip
                }
            }
        }
        return null
    }

    private fun matchIP(ip: String): Boolean {
        val regex =
            "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}"
        val pattern: Pattern = Pattern.compile(regex)
        val matcher: Matcher = pattern.matcher(ip)
        return matcher.matches()
    }

}
