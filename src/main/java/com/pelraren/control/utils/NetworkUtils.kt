/*
 * Answers questions about the device network using the application context: whether and how it is
 * connected, the Wi-Fi name, security and addresses, and whether a host responds. The system
 * managers are fetched again on every access through getters, so each answer reflects the moment
 * of the call. ping runs its probes on a background thread and posts the collected results to the
 * main thread.
 */
package com.pelraren.control.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import com.pelraren.control.AppContext
import com.pelraren.control.bean.network.PingData
import com.pelraren.utils.net.NetWorkUtils
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import kotlin.concurrent.thread

object NetworkUtils {

    /**
     * getNetworkType yields only WIFI, ETHERNET, 4G, UNKNOWN and NO; the other values are never
     * produced here.
     */
    enum class NetworkType { NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO }

    private val context: Context get() = AppContext.mApplication

    private val connectivity: ConnectivityManager?
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private val wifiManager: WifiManager?
        get() = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager

    fun isConnected(): Boolean = connectivity?.activeNetworkInfo?.isConnected == true

    val isConnected: Boolean
        /**
         * The getter is renamed for the JVM because it and isConnected() would otherwise share one
         * signature.
         */
        @JvmName("isConnectedValue") get() = isConnected()

    val isWifiConnected: Boolean
        get() = connectivity?.activeNetworkInfo?.let { it.isConnected && it.type == ConnectivityManager.TYPE_WIFI } == true

    /**
     * Needs both the Wi-Fi radio switched on and Wi-Fi as the active connected network.
     */
    fun isWifiAvailable(): Boolean = wifiManager?.isWifiEnabled == true && isWifiConnected

    fun isWifiApEnabled(): Boolean = NetWorkUtils.isWifiApEnabled(context)

    fun getNetworkType(): NetworkType {
        val info = connectivity?.activeNetworkInfo
        if (info == null || !info.isConnected) return NetworkType.NETWORK_NO
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> NetworkType.NETWORK_WIFI
            ConnectivityManager.TYPE_ETHERNET -> NetworkType.NETWORK_ETHERNET
            ConnectivityManager.TYPE_MOBILE -> {
                val caps = connectivity?.getNetworkCapabilities(connectivity?.activeNetwork)
                // Any cellular connection reports 4G whatever its generation; without cellular
                // capabilities the result is UNKNOWN.
                if (caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) NetworkType.NETWORK_4G else NetworkType.NETWORK_UNKNOWN
            }
            else -> NetworkType.NETWORK_UNKNOWN
        }
    }

    fun getNetworkTypeStringV2(): String = when (getNetworkType()) {
        NetworkType.NETWORK_WIFI -> "wifi"
        NetworkType.NETWORK_ETHERNET -> "ethernet"
        NetworkType.NETWORK_NO -> "none"
        NetworkType.NETWORK_UNKNOWN -> "unknown"
        else -> "mobile"
    }

    /** The SSID as Android reports it, quotes included; empty when not on Wi-Fi. */
    fun getWifiName(): String {
        val ssid = wifiManager?.connectionInfo?.ssid ?: return ""
        return if (ssid == WifiManager.UNKNOWN_SSID) "" else ssid
    }

    /** The SSID without the quotes Android puts around it. */
    fun dealWifiName(): String = getWifiName().removePrefix("\"").removeSuffix("\"")

    /**
     * The 32-byte limit counts UTF-8 bytes, so 11 Chinese characters (33 bytes) fail while 32
     * ASCII letters pass.
     */
    fun isValidWifiName(ssid: String?): Boolean = !ssid.isNullOrBlank() && ssid != "<unknown ssid>" && ssid.toByteArray().size <= 32

    /** Name of the phone's own hotspot, read from the hidden getWifiApConfiguration. */
    fun getApSSID(): String? = try {
        // The method is looked up by reflection, and a missing method, denied permission or any
        // other throwable gives null.
        val m = wifiManager?.javaClass?.getMethod("getWifiApConfiguration")
        (m?.invoke(wifiManager) as? WifiConfiguration)?.SSID
    } catch (e: Throwable) {
        null
    }

    /** 0 open, 1 WEP, 2 WPA/WPA2, read from the scan entry of the current network. */
    fun getWifiEncryptionType(): Int {
        val bssid = wifiManager?.connectionInfo?.bssid
        // If there is no scan entry for the current BSSID, the result falls back to 2. WPA is
        // tested first, so "[WPA2-PSK-CCMP]" counts as 2.
        val caps = wifiManager?.scanResults?.firstOrNull { it.BSSID == bssid }?.capabilities ?: return 2
        return when {
            caps.contains("WPA") -> 2
            caps.contains("WEP") -> 1
            else -> 0
        }
    }

    fun getIPAddress(useIPv4: Boolean): String? {
        try {
            for (ni in NetworkInterface.getNetworkInterfaces()) {
                if (!ni.isUp || ni.isLoopback) continue
                for (addr in ni.inetAddresses) {
                    if (addr.isLoopbackAddress) continue
                    val isV4 = addr is Inet4Address
                    // Returns the first address of the wanted family on the first up, non-loopback
                    // interface, and cuts off an IPv6 scope, so "fe80::1%wlan0" becomes "fe80::1".
                    if (useIPv4 == isV4) return addr.hostAddress?.substringBefore('%')
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getNetMask(context: Context): String {
        // A missing Wi-Fi service or missing DHCP info passes 0 to the conversion.
        val mask = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.dhcpInfo?.netmask ?: 0
        return IPUtil.int2ip(mask)
    }

    fun isAvailableByPing(ip: String?): Boolean = try {
        // A null or empty ip falls back to general connectivity; a host gets one second to answer,
        // and any exception counts as unreachable.
        if (ip.isNullOrEmpty()) isConnected() else InetAddress.getByName(ip).isReachable(1000)
    } catch (e: Exception) {
        false
    }

    fun ping(ip: String, count: Int, timeoutSec: Int, callback: (List<PingData>) -> Unit) {
        thread(name = "ping") {
            val results = ArrayList<PingData>()
            // Each attempt is timed on its own and recorded even when it fails, so count 4 with
            // timeoutSec 2 can take up to 8 seconds; count 0 still delivers an empty list.
            repeat(count) {
                val start = System.nanoTime()
                val ok = try {
                    InetAddress.getByName(ip).isReachable(timeoutSec * 1000)
                } catch (e: Exception) {
                    false
                }
                // Elapsed nanoseconds divided by 1,000,000 give milliseconds as a float.
                results.add(PingData((System.nanoTime() - start) / 1_000_000f, ok))
            }
            // the callers draw their steps and switch devices in the callback: it runs on the main thread
            Handler(Looper.getMainLooper()).post { callback(results) }
        }
    }
}
